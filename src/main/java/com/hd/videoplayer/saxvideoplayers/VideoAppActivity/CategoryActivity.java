package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoCategory;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Video_Adapter;

/**
 * The videos of MainActivity's category at "item" in Video_Adapter, when cat_Adapter opened it.
 */
public class CategoryActivity extends AppCompatActivity {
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
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        if ("full_data_cat".equals(VideoActivity_lan.data_status)) {
            VideoCategory category = MainActivity.categoryData.get(getIntent().getIntExtra("item", 0));
            recyclerview.setAdapter(new Video_Adapter(this, category.postData, Data.CommnUrl));
        }
    }
}
