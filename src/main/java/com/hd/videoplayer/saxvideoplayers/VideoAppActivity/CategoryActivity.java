/*
 * Reads the category from MainActivity's static list and makes no request of its own. It therefore
 * depends on MainActivity having loaded that list, and Data.CommnUrl, first.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;

import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoCategory;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Video_Adapter;

/**
 * The videos of MainActivity's category at "item" in Video_Adapter, when cat_Adapter opened it.
 */
public class CategoryActivity extends StatusListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With any other status, no adapter is set and the list stays empty.
        if ("full_data_cat".equals(VideoActivity_lan.data_status)) {
            // item defaults to 0, the first category, when the extra is missing.
            VideoCategory category = MainActivity.categoryData.get(getIntent().getIntExtra("item", 0));
            recyclerview.setAdapter(new Video_Adapter(this, category.postData, Data.CommnUrl));
        }
    }
}
