/*
 * Shows videos as a vertical feed, one item per page: PagerSnapHelper settles each swipe on a
 * single row of the RecyclerView, and VerticalVideoPlayAdapter binds the list held in
 * VideoFragment.allData.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoFragment;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.VerticalVideoPlayAdapter;

public class VerticalVideoPlayActivity extends AppCompatActivity {
    RecyclerView recyclerview;
    private ImageView back;
    private LinearLayoutManager linearLayoutManager;
    VerticalVideoPlayAdapter verticalVideoPlayAdapter;
    private String video;
    private String VideoURL;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_video_play);
        recyclerview = findViewById(R.id.recyclerview);
        back = findViewById(R.id.back);

        // LinearLayoutManager defaults to vertical orientation, which gives the up-and-down
        // paging.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        SnapHelper snaphelper = new PagerSnapHelper();

        recyclerview.setLayoutManager(linearLayoutManager);
        snaphelper.attachToRecyclerView(recyclerview);
        // Reads the static VideoFragment.allData rather than Intent extras, so the feed shows
        // whatever that field holds when this screen is created.
        verticalVideoPlayAdapter = new VerticalVideoPlayAdapter(VerticalVideoPlayActivity.this, VideoFragment.allData);
        recyclerview.setAdapter(verticalVideoPlayAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the back image act like the system back button.
                onBackPressed();
            }
        });
    }
}
