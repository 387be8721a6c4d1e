/*
 * Gson model for a response with only the status fields and the flat list; the JSON key "all"
 * lands in the Java field data.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Video_Data_all {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("status_message")
    @Expose
    public String statusMessage;
    @SerializedName("common_url")
    @Expose
    public String commonUrl;
    @SerializedName("all")
    @Expose
    public List<VideoAll> data = null;
}
