/*
 * Draws itself on every invalidate: first the full rounded track, then the filled part over it
 * with the same corner radius.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hd.videoplayer.saxvideoplayers.R;

/**
 * A rounded horizontal bar: a gray track filled from the left up to the progress (0..100).
 */
public class HorizontalProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // invalidate schedules onDraw, so the new value shows on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(ContextCompat.getColor(getContext(), R.color.gray));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Example: a width of 200 and progress of 40 give a fill 80 pixels wide; values outside
        // 0..100 are not clamped here.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.messenger));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
