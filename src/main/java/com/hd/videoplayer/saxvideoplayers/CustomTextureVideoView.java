/*
 * TextureVideoView that also remembers the last path given to setVideoPath and a prepared flag, so
 * other code can ask the view what it plays and whether it is ready. The flag changes only through
 * setIsPrepared; the view never sets it on its own.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.Context;
import android.util.AttributeSet;

import com.sprylab.android.widget.TextureVideoView;

public class CustomTextureVideoView extends TextureVideoView {


    String videoPath;

    boolean isPrepared;

    public CustomTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextureVideoView(Context context) {
        super(context);
    }

    public CustomTextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setVideoPath(String path) {
        super.setVideoPath(path);
        // Stored after the super call, so getVideoPath returns null until the first setVideoPath.
        videoPath = path;
    }

    public void setIsPrepared(boolean prepared){
        isPrepared = prepared;
    }

    public boolean isPrepared(){
        return isPrepared;
    }

    public String getVideoPath(){
        return videoPath;
    }
}
