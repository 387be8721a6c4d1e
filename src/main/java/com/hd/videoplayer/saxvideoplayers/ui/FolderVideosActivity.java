/*
 * Reads every video through GetVideos, keeps those whose bucket name equals the folderName extra
 * and shows them with VideoListAdapter. Each change in the search box goes to the adapter's
 * filter, which works only on this folder's list. The adapter is redrawn on every resume so that
 * row state read from elsewhere is refreshed.
 */
package com.hd.videoplayer.saxvideoplayers.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.model.VideoViewInfo;
import com.hd.videoplayer.saxvideoplayers.recycleradapter.VideoListAdapter;
import com.hd.videoplayer.saxvideoplayers.utilities.GetVideos;

import java.util.ArrayList;

/**
 * The videos of one MediaStore bucket, with a search box over their titles.
 */
public class FolderVideosActivity extends AppCompatActivity {

    private VideoListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_videos);
        // Callers must pass folderName; it titles the toolbar and selects the videos below.
        String folderName = getIntent().getStringExtra("folderName");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(folderName);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ArrayList<VideoViewInfo> allVideos = new ArrayList<>();
        // Fills allVideos in place; this folder's videos are picked out afterwards.
        new GetVideos().getAllVideosData(this, allVideos);
        ArrayList<VideoViewInfo> folderVideos = new ArrayList<>();
        for (VideoViewInfo video : allVideos) {
            // Exact, case-sensitive match on the bucket name; with folderName on the left, a video
            // with no bucket name simply does not match.
            if (folderName.equals(video.getBucketName())) {
                folderVideos.add(video);
            }
        }

        RecyclerView recyclerview_videos = findViewById(R.id.recyclerview_videos);
        recyclerview_videos.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoListAdapter(this, folderVideos, folderName);
        recyclerview_videos.setAdapter(adapter);

        EditText search_text = findViewById(R.id.search_text);
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke and always gets the full current text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player may have changed the last played video, which the rows highlight.
        adapter.notifyDataSetChanged();
    }
}
