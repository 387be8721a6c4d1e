/*
 * Shows the posts of one category taken from PhotoMainActivity's static list, with no request of
 * its own. It relies on that list and on Data.CommnUrl being set before it opens.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;

import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoCategory;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.PhotoAdapter;

/**
 * The photos of PhotoMainActivity's category at "item" in PhotoAdapter.
 */
public class PhotoCategoryActivity extends StatusListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // item defaults to 0, the first category, when the extra is missing.
        PhotoCategory category = PhotoMainActivity.categoryData.get(getIntent().getIntExtra("item", 0));
        recyclerview.setAdapter(new PhotoAdapter(this, category.postData, Data.CommnUrl));
    }
}
