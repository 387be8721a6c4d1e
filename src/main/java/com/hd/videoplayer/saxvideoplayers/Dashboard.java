/*
 * Builds two horizontal language rows, each filled by its own request, and hosts VideoFragment in
 * video_container. The switch writes the static verticalhorizontal and swaps in a new fragment.
 * That fragment reads the static when it creates its view, which decides its request and layout.
 * Both callbacks here write Data.CommnUrl, so the answer that arrives last sets the shared base
 * path.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoData;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.StatusCallback;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoData;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.LanguageAdapter;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.PhotoLangAdapter;

/**
 * Root of the status section: the video and photo languages, a switch between cards and vertical
 * videos, and VideoFragment with every status video.
 */
public class Dashboard extends AppCompatActivity {
    /**
     * 1 shows the videos as cards played by VideoPlayActivity; any other value as vertical videos.
     */
    public static int verticalhorizontal = 1;
    RecyclerView video_language, photo_language;
    Switch vertical;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        video_language = findViewById(R.id.video_language);
        photo_language = findViewById(R.id.photo_language);
        vertical = findViewById(R.id.vertical);
        video_language.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photo_language.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Checked means vertical mode. Because the value is static, it outlives this activity and
        // the switch shows the mode last chosen.
        vertical.setChecked(verticalhorizontal != 1);
        vertical.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The static must be written before showVideos so that the new fragment's
                // onCreateView sees the new mode. For example, checking the switch stores 2, and
                // the next fragment builds a two-column grid.
                verticalhorizontal = isChecked ? 2 : 1;
                showVideos();
            }
        });
        // After recreation the fragment manager restores the existing fragment itself, so adding
        // one here would only replace it with a duplicate load.
        if (savedInstanceState == null) {
            showVideos();
        }

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The video and photo requests run independently and may complete in either order; each
        // one fills only its own row.
        apiInterface.video_data().enqueue(new StatusCallback<VideoData>(this) {
            @Override
            public void onData(VideoData body) {
                Data.CommnUrl = body.commonUrl;
                video_language.setAdapter(new LanguageAdapter(Dashboard.this, body.data, body.commonUrl));
            }
        });
        apiInterface.photo_data().enqueue(new StatusCallback<PhotoData>(this) {
            @Override
            public void onData(PhotoData body) {
                Data.CommnUrl = body.commonUrl;
                photo_language.setAdapter(new PhotoLangAdapter(Dashboard.this, body.data, body.commonUrl));
            }
        });
    }

    /**
     * replace, not add, so only one VideoFragment sits in the container and the older one is
     * detached.
     */
    void showVideos() {
        getSupportFragmentManager().beginTransaction().replace(R.id.video_container, new VideoFragment()).commit();
    }
}
