/*
 * A plain holder filled field by field from one JSON entry of the video response. Every field,
 * counts included, is kept as the string the API sent, so nothing is parsed or checked here.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.model;

/**
 * One video of the online video API.
 */
public class VideoData {
    private String id;
    private String name;
    private String video_url;
    private String image_url;
    /**
     * Kept as a string, so any number formatting is left to the code that shows it.
     */
    private String view_counter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getView_counter() {
        return view_counter;
    }

    public void setView_counter(String view_counter) {
        this.view_counter = view_counter;
    }
}
