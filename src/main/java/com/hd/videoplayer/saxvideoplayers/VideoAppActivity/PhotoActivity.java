/*
 * Shows one photo with its title and a back control. The image URL is a fixed host, the shared
 * base path and the file name from the extra, joined in that order.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.R;

/**
 * One status photo: "video" is its file under Data.CommnUrl, "name" the title.
 */
public class PhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Data.CommnUrl must already hold the base path set by the list screen's request. The
        // three parts are joined with no separator added, so any slashes come from the parts
        // themselves.
        Glide.with(this)
                .load("http://media-host.example" + Data.CommnUrl + getIntent().getStringExtra("video"))
                .into((ImageView) findViewById(R.id.photo));
    }
}
