/*
 * Wraps VideoView with listeners set once in the constructor. The prepared listener keeps the
 * MediaPlayer, and the info listener turns buffering start and end into spinner changes on the
 * controller and into callbacks. start and pause are overridden to report to the callback, and
 * start reports only once a player is known. mediaPlayer is cleared on a new URI and on
 * closePlayer, which holds back the start report for a video that is not prepared. The controller
 * and the callback are both optional and are checked before each use.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.videoview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that reports start, pause and buffering to a VideoViewCallback and shows its
 * buffering on a UniversalMediaController.
 */
public class UniversalVideoView extends VideoView {

    private UniversalMediaController mediaController;
    private VideoViewCallback callback;
    /**
     * Set only in onPrepared and cleared for each new video; null means no prepared player.
     */
    private MediaPlayer mediaPlayer;

    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A caller that sets its own prepared listener replaces this one; mediaPlayer then stays
        // null and onStart is never reported.
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
            }
        });
        setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (mediaController != null) {
                        mediaController.showLoading();
                    }
                    if (callback != null) {
                        callback.onBufferingStart(mp);
                    }
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (mediaController != null) {
                        mediaController.hideLoading();
                    }
                    if (callback != null) {
                        callback.onBufferingEnd(mp);
                    }
                }
                return false;
            }
        });
    }

    public void setMediaController(UniversalMediaController mediaController) {
        this.mediaController = mediaController;
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setVideoURI(Uri uri) {
        // Cleared before the new source is set, so a start before this video is prepared reports
        // nothing.
        mediaPlayer = null;
        super.setVideoURI(uri);
    }

    /**
     * Before the video is prepared VideoView only remembers the start and calls this again once
     * prepared; the start is reported then.
     */
    @Override
    public void start() {
        super.start();
        if (mediaPlayer == null) {
            return;
        }
        if (mediaController != null) {
            mediaController.hideLoading();
        }
        if (callback != null) {
            callback.onStart(mediaPlayer);
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (callback != null) {
            // mediaPlayer may still be null here if pause comes before preparation; the callback
            // receives it as it is.
            callback.onPause(mediaPlayer);
        }
    }

    /**
     * A view that is not shown plays nothing, so its controller stops showing a load.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE && mediaController != null) {
            mediaController.hideLoading();
        }
    }

    public void closePlayer() {
        // VideoView's stopPlayback releases the player, so the stored reference is dropped as
        // well.
        stopPlayback();
        mediaPlayer = null;
    }
}
