package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.ApiInterface;
import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoCategory;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoData;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.StatusCallback;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Photo_cat_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo categories of one language ("id" = its position in read.php's list) in
 * Photo_cat_Adapter; categoryData keeps them for PhotoCategoryActivity.
 */
public class PhotoMainActivity extends AppCompatActivity {
    public static List<PhotoCategory> categoryData = new ArrayList<PhotoCategory>();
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
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));

        final int id = getIntent().getIntExtra("id", 0);
        ApiClient.getClient().create(ApiInterface.class).photo_data().enqueue(new StatusCallback<PhotoData>(this) {
            @Override
            public void onData(PhotoData body) {
                Data.CommnUrl = body.commonUrl;
                categoryData = body.data.get(id).categoryData;
                recyclerview.setAdapter(new Photo_cat_Adapter(PhotoMainActivity.this, categoryData, body.commonUrl));
            }
        });
    }
}
