/*
 * A SurfaceView for video playback that sizes itself from a chosen layout mode or from pinch
 * gestures. setVideoLayout reads the screen resolution and the decoded video size from
 * video_activity.mediaPlayer, computes a display width and height, and writes them into the shared
 * video_activity.mRootParam and the surface holder. Every touch event goes to a
 * ScaleGestureDetector, whose listener scales a starting size read from video_activity, and to a
 * GestureDetector that only consumes taps. Both paths depend on video_activity's static player and
 * layout params existing before they run.
 */
package com.hd.videoplayer.saxvideoplayers.extra;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.hd.videoplayer.saxvideoplayers.ui.video_activity;

public class ResizeSurfaceView extends SurfaceView {
    /**
     * Layout modes read by setVideoLayout; any value other than ORIGIN, ZOOM or FIT_PARENT reaches
     * its last branch, where STRETCH fills the window and every other value, SCALE included, fits
     * inside it.
     */
    public static final int VIDEO_LAYOUT_ORIGIN = 0;
    public static final int VIDEO_LAYOUT_SCALE = 1;
    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;
    public static final int VIDEO_LAYOUT_FIT_PARENT = 4;

    /**
     * Pinch floor in pixels: when a pinch shrinks the width below 100, the listener resets to the
     * current surface size instead of applying it.
     */
    static final int MIN_WIDTH = 100;

    private int mSurfaceWidth;
    private int mSurfaceHeight;
    private float mAspectRatio;
    /**
     * Fallback ratio used by setVideoLayout whenever the ratio passed in is 0.01 or less.
     */
    private float mVideoAspectRatio = 0.0f;

    /**
     * Last mode applied, recorded at the end of setVideoLayout.
     */
    private int mVideoLayout = VIDEO_LAYOUT_SCALE;

    private int startX;
    private int startY;

    private float mLastMotionX;
    private float mLastMotionY;

    private int threshold;

    private AudioManager mAudioManager;
    private ScaleGestureDetector mScaleGestureDetector;
    private int seekForwardTime = 2000;
    private int seekBackwardTime = 2000;

    int heightMeasureSpec;
    int widthMeasureSpec;
    final int BRIGHTNESS_STEP = 10;

    GestureDetector gestureDetector;
    private int orginalLight;

    boolean isGesture = true;

    Context context;
    float width;
    float height;

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;
        // Requests a surface pixel format that carries alpha.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mAudioManager = (AudioManager) context
                .getSystemService(Context.AUDIO_SERVICE);
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;

        // 18dp converted to pixels, e.g. 36 on a density-2.0 screen.
        threshold =dip2px(context ,18 );
        mScaleGestureDetector = new ScaleGestureDetector(context,
                new MyScaleGestureListener());

        gestureDetector=new GestureDetector(context,new GestureListener());
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 18dp at density 2.625 gives
        // 47.25 + 0.5, truncated to 47.
        return (int) (dpValue * scale + 0.5f);
    }

    boolean brightness, volume, forward;

    /**
     * Consumes down and double-tap events without acting on them.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return true;
        }
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }
    }

    private boolean isClick = true;
    private double timeElapsed = 0, finalTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches both detectors, and returning true keeps the rest of each gesture
        // coming to this view after the down event.
        mScaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Passes the incoming specs straight to setMeasuredDimension with no aspect-ratio math;
     * on-screen sizing comes from mRootParam instead.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The int argument is a layout mode, reapplied with the ratio last stored by setVideoLayout.
     */
    public void setAspectRatio(int aspectRatio) {
        setVideoLayout(aspectRatio, mAspectRatio);
    }

    public void setFixedVideoSize(int width, int height) {
        getHolder().setFixedSize(width, height);
    }

    /**
     * Example for a 1080x1920 window (ratio 0.5625) and a 16:9 video (1.778): SCALE gives 1080
     * wide by 1080/1.778 = 607 high, while ZOOM gives 1920*1.778 = 3413 wide by 1920 high,
     * covering the window and overflowing it sideways.
     */
    public void setVideoLayout(int layout, float aspectRatio) {
        Pair<Integer, Integer> res = ScreenResolution.getResolution(context);
        int windowWidth = res.first, windowHeight = res.second;
        float windowRatio = windowWidth / (float) windowHeight;
        float videoRatio = aspectRatio <= 0.01f ? mVideoAspectRatio : aspectRatio;
        mSurfaceHeight = video_activity.mediaPlayer.getVideoHeight();
        mSurfaceWidth = video_activity.mediaPlayer.getVideoWidth();

        // ORIGIN applies only when the video is smaller than the window on both axes, otherwise it
        // falls to the fit branch; a 480-high video at 4:3 becomes 640x480.
        if (layout == VIDEO_LAYOUT_ORIGIN && mSurfaceWidth < windowWidth && mSurfaceHeight < windowHeight) {
            video_activity.mRootParam.width = (int) (mSurfaceHeight * videoRatio);
            video_activity.mRootParam.height = mSurfaceHeight;
        } else if (layout == VIDEO_LAYOUT_ZOOM) {
            video_activity.mRootParam.width = windowRatio > videoRatio ? windowWidth : (int) (windowHeight * videoRatio);
            video_activity.mRootParam.height = windowRatio < videoRatio ? windowHeight : (int) (windowWidth / videoRatio);
        } else if (layout == VIDEO_LAYOUT_FIT_PARENT) {
            // Fits inside the parent view, which must be a laid-out ViewGroup: a 1000x500 parent
            // (ratio 2.0) with a 1.778 video gives round(500*1.778) = 889 wide by 500 high.
            ViewGroup sar = (ViewGroup) getParent();
            int width = sar.getWidth();
            int height = sar.getHeight();
            float parentRatio = width / (float) height;
            video_activity.mRootParam.width = parentRatio < videoRatio ? width : Math.round(height * videoRatio);
            video_activity.mRootParam.height = parentRatio > videoRatio ? height : Math.round(width / videoRatio);
        } else {
            // STRETCH takes the whole window on both axes, ignoring the video ratio.
            boolean full = layout == VIDEO_LAYOUT_STRETCH;
            video_activity.mRootParam.width = (full || windowRatio < videoRatio) ? windowWidth : (int) (windowHeight * videoRatio);
            video_activity.mRootParam.height = (full || windowRatio > videoRatio) ? windowHeight : (int) (windowWidth / videoRatio);
        }
        setFixedVideoSize(video_activity.mRootParam.width, video_activity.mRootParam.height);
        invalidate();
        // The holder's buffer ends at the video's own pixel size, replacing the display size set
        // above; the display size stays in mRootParam.
        getHolder().setFixedSize(mSurfaceWidth, mSurfaceHeight);
        mVideoLayout = layout;
        mAspectRatio = aspectRatio;
    }

    /**
     * onScaleBegin seeds mW and mH from the current surface size, then each onScale multiplies
     * them by that step's factor and pushes the result to the holder and mRootParam.
     */
    private class MyScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        private int mW, mH;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Marks the touch as a pinch by clearing the brightness, volume and seek flags.
            brightness = false;
            volume = false;
            forward = false;
            isGesture = true;
            // The int fields truncate each product, e.g. 1000 * 1.05 = 1050 and 1000 * 0.999 =
            // 999.
            mW *= detector.getScaleFactor();
            mH *= detector.getScaleFactor();
            // Too small: fall back to the current surface size
            if (mW < MIN_WIDTH) {
                mW = video_activity.getSurfsceviewWidth();
                mH = video_activity.getSurfsceviewHeight();
            }
            Log.d("onScale", "scale=" + detector.getScaleFactor() + ", w=" + mW
                    + ", h=" + mH);
            setFixedVideoSize(mW, mH);
            video_activity.mRootParam.height = mH;
            video_activity.mRootParam.width = mW;
            invalidate();

            // Returning true makes the next scale factor relative to this event, which is why the
            // size is multiplied step by step.
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            brightness = false;
            volume = false;
            forward = false;
            isGesture = true;

            mW = video_activity.getSurfsceviewWidth();
            mH = video_activity.getSurfsceviewHeight();

            // Returning true lets the detector go on to deliver onScale calls for this pinch.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

    }

}
