/*
 * Queries the external video table of MediaStore through the given context's ContentResolver and
 * turns each returned row into a VideoViewInfo carrying title, file path, bucket name and
 * duration. Rows are only appended, so a caller wanting a fresh read must clear the list first.
 */
package com.hd.videoplayer.saxvideoplayers.utilities;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.hd.videoplayer.saxvideoplayers.model.VideoViewInfo;

import java.util.ArrayList;

/**
 * Reads every video of the MediaStore, newest first, and appends one VideoViewInfo per video.
 */
public class GetVideos {

    public void getAllVideosData(Context context, ArrayList<VideoViewInfo> videos) {
        String[] projection = {MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DURATION};
        // Selection and its arguments are null, so every video row comes back; a null cursor
        // leaves the list untouched.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoViewInfo video = new VideoViewInfo();
                video.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)));
                video.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                video.setBucketName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
                // Duration is kept as the column's text in milliseconds, e.g. "9000" for nine
                // seconds.
                video.setDuration(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                video.setViewtype(0);
                videos.add(video);
            }
            cursor.close();
        }
    }
}
