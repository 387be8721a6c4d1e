/*
 * Gson model for one photo category within a language, with the category's posts nested under the
 * "Post_data" key.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoCategory {

    @SerializedName("languageid")
    @Expose
    public String languageid;
    @SerializedName("languagename")
    @Expose
    public String languagename;
    @SerializedName("Language_img")
    @Expose
    public String languageImg;
    @SerializedName("categoryid")
    @Expose
    public String categoryid;
    @SerializedName("categoryname")
    @Expose
    public String categoryname;
    @SerializedName("category_img")
    @Expose
    public String categoryImg;
    /**
     * Stays null, not empty, when the response has no "Post_data" key.
     */
    @SerializedName("Post_data")
    @Expose
    public List<PhotoPost> postData = null;
}
