/*
 * Displays the activity_upload_video layout as a screen; it looks up no views and sets no
 * listeners.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.videoplayer.saxvideoplayers.R;

public class UploadVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video);
    }
}
