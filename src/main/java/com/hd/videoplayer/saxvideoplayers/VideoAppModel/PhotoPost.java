/*
 * Gson model for one photo post nested in PhotoCategory's "Post_data" list, using the same keys as
 * PhotoAll. Keys match the JSON case-sensitively, so "Language_img" must keep its capital L, and
 * an absent key leaves its field null.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoPost {
    @SerializedName("postid")
    @Expose
    public String postid;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("postpath")
    @Expose
    public String postpath;
    @SerializedName("thumbnail_img")
    @Expose
    public String thumbnailImg;
    /**
     * Like, view, share and download counts arrive as String and must be parsed before any
     * arithmetic.
     */
    @SerializedName("no_of_like")
    @Expose
    public String noOfLike;
    @SerializedName("no_of_view")
    @Expose
    public String noOfView;
    @SerializedName("no_of_share")
    @Expose
    public String noOfShare;
    @SerializedName("no_of_download")
    @Expose
    public String noOfDownload;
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
    @SerializedName("post_date")
    @Expose
    public String postDate;
}
