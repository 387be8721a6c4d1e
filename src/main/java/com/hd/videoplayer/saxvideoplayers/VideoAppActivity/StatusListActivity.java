/*
 * Base of the status list screens. It sets the shared layout, the title and the back control, and
 * gives recyclerview a linear layout. Subclasses call super.onCreate first, then set an adapter or
 * a different layout.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.R;

/**
 * A list screen of the status section: the "name" extra as title, back, and the list below.
 */
public abstract class StatusListActivity extends AppCompatActivity {
    /**
     * Package-private so subclasses can set its adapter. It is null until onCreate runs.
     */
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        recyclerview = findViewById(R.id.recyclerview);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This default applies unless a subclass replaces the layout manager after super.onCreate.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }
}
