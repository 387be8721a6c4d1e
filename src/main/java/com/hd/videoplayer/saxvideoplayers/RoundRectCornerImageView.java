/*
 * On every draw, rebuilds a rounded-rectangle path from the current view size and clips the canvas
 * to it before the image itself is drawn.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that clips its picture to a rectangle with rounded corners.
 */
public class RoundRectCornerImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /**
     * 12 dp converted to pixels. On a screen with density 2.0, the corners get a 24 px radius.
     */
    private final float radius = 12 * getResources().getDisplayMetrics().density;

    public RoundRectCornerImageView(Context context) {
        super(context);
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size is read at draw time, so the clip follows layout changes. The path and rect are
        // reused rather than allocated on every frame.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
