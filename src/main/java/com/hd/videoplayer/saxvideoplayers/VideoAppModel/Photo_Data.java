/*
 * Gson model for one language in the photo response, holding that language's categories under
 * "Category_data", so posts are reached through language, then category, then post.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Photo_Data {
    @SerializedName("languageid")
    @Expose
    public String languageid;
    @SerializedName("languagename")
    @Expose
    public String languagename;
    @SerializedName("Language_img")
    @Expose
    public String languageImg;
    @SerializedName("Category_data")
    @Expose
    public List<PhotoCategory> categoryData = null;
}
