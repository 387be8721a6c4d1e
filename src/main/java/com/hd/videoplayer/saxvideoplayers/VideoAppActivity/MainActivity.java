/*
 * Requests the full video data, keeps the categories of one language in a static list and shows
 * them in a two-column grid. CategoryActivity later reads that static list by index, so the list
 * has to be loaded here before a category is opened.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hd.videoplayer.saxvideoplayers.ApiInterface;
import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.StatusCallback;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoCategory;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoData;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.cat_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The video categories of one language ("id" = its position in read.php's list) in cat_Adapter;
 * categoryData keeps them for CategoryActivity.
 */
public class MainActivity extends StatusListActivity {
    /**
     * Starts empty and is replaced wholesale on each answer, so it holds the categories of the
     * language opened last.
     */
    public static List<VideoCategory> categoryData = new ArrayList<VideoCategory>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the linear layout that the base class set in super.onCreate.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));

        final int id = getIntent().getIntExtra("id", 0);
        ApiClient.getClient().create(ApiInterface.class).video_data().enqueue(new StatusCallback<VideoData>(this) {
            @Override
            public void onData(VideoData body) {
                Data.CommnUrl = body.commonUrl;
                // id indexes the language list directly. The default of 0 takes the first
                // language, and an id past the end throws IndexOutOfBoundsException.
                categoryData = body.data.get(id).categoryData;
                recyclerview.setAdapter(new cat_Adapter(MainActivity.this, categoryData, body.commonUrl));
            }
        });
    }
}
