/*
 * Requests the full photo data, keeps the categories of one language in a static list and shows
 * them in a two-column grid. PhotoCategoryActivity later reads that list by index, so it has to be
 * filled here first.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hd.videoplayer.saxvideoplayers.ApiInterface;
import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoCategory;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoData;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.StatusCallback;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Photo_cat_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo categories of one language ("id" = its position in read.php's list) in
 * Photo_cat_Adapter; categoryData keeps them for PhotoCategoryActivity.
 */
public class PhotoMainActivity extends StatusListActivity {
    /**
     * Starts empty and is replaced wholesale on each answer, so it holds the categories of the
     * language opened last.
     */
    public static List<PhotoCategory> categoryData = new ArrayList<PhotoCategory>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the linear layout that the base class set in super.onCreate.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));

        final int id = getIntent().getIntExtra("id", 0);
        ApiClient.getClient().create(ApiInterface.class).photo_data().enqueue(new StatusCallback<PhotoData>(this) {
            @Override
            public void onData(PhotoData body) {
                Data.CommnUrl = body.commonUrl;
                // id indexes the language list directly. The default of 0 takes the first
                // language, and an id past the end throws.
                categoryData = body.data.get(id).categoryData;
                recyclerview.setAdapter(new Photo_cat_Adapter(PhotoMainActivity.this, categoryData, body.commonUrl));
            }
        });
    }
}
