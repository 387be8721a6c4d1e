/*
 * Requests every photo and keeps those whose category name equals the name extra. The result is
 * shown in the base class's list, with the shared base path stored first for the photo screens.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

import android.os.Bundle;

import com.hd.videoplayer.saxvideoplayers.ApiInterface;
import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoAll;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoData;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.StatusCallback;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.PhotoAdapter_full;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of category "name" in every language in PhotoAdapter_full, taken from allread.php
 * because that adapter lists PhotoAll.
 */
public class PhotoCategoryActivity1 extends StatusListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String name = getIntent().getStringExtra("name");
        ApiClient.getClient().create(ApiInterface.class).photo_data1().enqueue(new StatusCallback<PhotoData>(this) {
            @Override
            public void onData(PhotoData body) {
                Data.CommnUrl = body.commonUrl;
                List<PhotoAll> photos = new ArrayList<PhotoAll>();
                for (PhotoAll photo : body.all) {
                    // Case-sensitive exact match: a name of Love keeps a photo in Love but not one
                    // in love. If the name extra is null, equals never matches, so the list is
                    // empty.
                    if (photo.categoryname.equals(name)) {
                        photos.add(photo);
                    }
                }
                recyclerview.setAdapter(new PhotoAdapter_full(PhotoCategoryActivity1.this, photos, body.commonUrl));
            }
        });
    }
}
