/*
 * Gson fills both fields from the matching JSON keys. A missing key leaves its field null, so
 * check status for null before unboxing.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the register.php answer: status 1 when the account was created, 0 when the
 * email is taken.
 */
public class RegisterDataModel {
    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("status_message")
    @Expose
    public String statusMessage;
}
