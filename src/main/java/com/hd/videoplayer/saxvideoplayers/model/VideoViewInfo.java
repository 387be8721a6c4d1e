/*
 * Mutable row model for the local lists. A row uses either the folder fields (name, video count)
 * or the video fields (title, path, bucket, duration). Fields a row does not use stay null or 0,
 * and viewtype tells the list which layout to use.
 */
package com.hd.videoplayer.saxvideoplayers.model;

/**
 * One row of the local lists: a video (title, path, bucket, duration) or a folder (name, video count).
 * viewtype 0 is a folder or video row, 1 the must-watch row.
 */
public class VideoViewInfo {
    private String foldername;
    /**
     * Number of videos in the folder. It is 0 until set, including on video rows.
     */
    private int foldersize;
    /**
     * 0 by default, so any row not set otherwise is a folder or video row.
     */
    private int viewtype;
    private String bucketName;
    private String title;
    private String filePath;
    /**
     * Stored as a string, so it is shown as given and not computed from a number here.
     */
    private String duration;

    public String getFoldername() {
        return foldername;
    }

    public void setfoldername(String foldername) {
        this.foldername = foldername;
    }

    public int getFoldersize() {
        return foldersize;
    }

    public void setfoldersize(int foldersize) {
        this.foldersize = foldersize;
    }

    public int getviewtype() {
        return viewtype;
    }

    public void setViewtype(int viewtype) {
        this.viewtype = viewtype;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
