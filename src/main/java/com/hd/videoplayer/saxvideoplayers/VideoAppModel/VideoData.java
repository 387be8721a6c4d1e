/*
 * Top-level Gson model for the video response, combining status, a shared URL, the
 * language-grouped tree under "data" and the flat "all" list.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoData {
    /**
     * Integer, so it is null when the key is absent, and unboxing it then throws.
     */
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("status_message")
    @Expose
    public String statusMessage;
    @SerializedName("common_url")
    @Expose
    public String commonUrl;
    @SerializedName("data")
    @Expose
    public List<Video_Data> data = null;
    @SerializedName("all")
    @Expose
    public List<VideoAll> all = null;
}
