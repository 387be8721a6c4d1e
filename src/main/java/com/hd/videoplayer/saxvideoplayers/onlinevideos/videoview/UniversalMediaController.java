/*
 * Inflates its own layout into itself and keeps the spinner and title views for the video view and
 * the screen to drive. The back button forwards to whatever listener setinterface registered, and
 * until one is set a tap does nothing. showLoading is public but hideLoading is package-private,
 * so only code in this package, such as UniversalVideoView, hides the spinner.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hd.videoplayer.saxvideoplayers.R;

/**
 * The bar over a UniversalVideoView: back button, title and a loading spinner.
 */
public class UniversalMediaController extends FrameLayout {

    private onbackclick backListener;
    private ProgressBar loading;
    private TextView title;

    public interface onbackclick {
        void backclick();
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as root, so the child views exist before the findViewById calls
        // below.
        LayoutInflater.from(context).inflate(R.layout.universal_media_controller, this);
        loading = findViewById(R.id.controller_loading);
        title = findViewById(R.id.controller_title);
        findViewById(R.id.controller_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.backclick();
                }
            }
        });
    }

    public void setinterface(onbackclick backListener) {
        this.backListener = backListener;
    }

    public void showLoading() {
        loading.setVisibility(VISIBLE);
    }

    void hideLoading() {
        loading.setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
