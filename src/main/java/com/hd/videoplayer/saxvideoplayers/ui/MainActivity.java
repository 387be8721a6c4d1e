/*
 * Builds the home screen: a toolbar, a ViewPager of ViewpagerAdapter pages linked to tabs, and a
 * search box. On creation it asks for the permission to read videos if it is not yet granted, and
 * it rebuilds the activity when the grant arrives. The search box and onResume reach the folder
 * list only through the static LocalVideoFragment.folderAdapter, so both check it for null before
 * use.
 */
package com.hd.videoplayer.saxvideoplayers.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.fragments.LocalVideoFragment;
import com.hd.videoplayer.saxvideoplayers.pageradapter.ViewpagerAdapter;

/**
 * Home: local video folders and online videos in two tabs, with a folder search in the toolbar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Android 13 (TIRAMISU) and later use READ_MEDIA_VIDEO for video files; earlier versions
        // use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is what onRequestPermissionsResult matches; the answer arrives
            // asynchronously, after the pager below is already set up.
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
        }

        ViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new ViewpagerAdapter(this, getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        // The tabs take their titles from the pager adapter's page titles.
        tabs.setupWithViewPager(viewpager);

        EditText search_text = findViewById(R.id.search_text);
        search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text filters only the local folder list, whichever tab is showing.
                if (LocalVideoFragment.folderAdapter != null) {
                    LocalVideoFragment.folderAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player may have changed the last folder, which the folder rows highlight.
        if (LocalVideoFragment.folderAdapter != null) {
            LocalVideoFragment.folderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The local tab read the MediaStore before the grant; building the screen again reloads it.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }
}
