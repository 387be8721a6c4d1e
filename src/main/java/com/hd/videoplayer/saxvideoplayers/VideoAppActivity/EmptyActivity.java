/*
 * Displays the activity_empty layout, whose back view finishes this activity and returns the user
 * to the screen beneath it.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.videoplayer.saxvideoplayers.R;

/**
 * Shown for a language that has no categories yet.
 */
public class EmptyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // This lookup has to come after setContentView, because before that the back view cannot
        // be found and setting its listener would throw.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
