/*
 * Fetches the videos for the category named by the extra and flattens the nested answer
 * (languages, their categories, their posts) into one list. That list is shown in the base class's
 * recyclerview.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;

import com.hd.videoplayer.saxvideoplayers.ApiInterface;
import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.StatusCallback;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoCategory;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoData;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoPost;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.Video_Data;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Video_Adapter_all_category;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of category "name" in every language (bycategory.php) in Video_Adapter_all_category.
 */
public class CategoryActivity1 extends StatusListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        apiInterface.video_data2(getIntent().getStringExtra("name")).enqueue(new StatusCallback<VideoData>(this) {
            @Override
            public void onData(VideoData body) {
                // The base path is stored globally before the adapter is built, because other
                // screens build media URLs from Data.CommnUrl.
                Data.CommnUrl = body.commonUrl;
                // Order is preserved: first every post of the first language's first category,
                // then its next category, and so on. For example, two categories holding 2 and 3
                // posts give 5 rows.
                List<VideoPost> postData = new ArrayList<VideoPost>();
                for (Video_Data language : body.data) {
                    for (VideoCategory category : language.categoryData) {
                        postData.addAll(category.postData);
                    }
                }
                recyclerview.setAdapter(
                        new Video_Adapter_all_category(CategoryActivity1.this, postData, body.commonUrl));
            }
        });
    }
}
