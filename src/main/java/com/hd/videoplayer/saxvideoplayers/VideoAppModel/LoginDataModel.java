/*
 * Gson fills both fields from the matching JSON keys. Either one stays null when its key is
 * absent.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login.php answer: status 1 when the email and password pair is known.
 */
public class LoginDataModel {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("status_message")
    @Expose
    public String statusMessage;
}
