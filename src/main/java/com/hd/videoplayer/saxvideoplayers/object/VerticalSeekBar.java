/*
 * A SeekBar that is drawn and dragged vertically. It swaps width and height in measuring and
 * sizing, then rotates the canvas so the stock horizontal drawing appears upright. The listener is
 * held here rather than passed to the base class. All start, progress and stop callbacks come from
 * this class's own touch handling and setProgress. The x, y, z and w fields hold the last size
 * values so that setProgress can re-apply them.
 */
package com.hd.videoplayer.saxvideoplayers.object;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VerticalSeekBar extends AppCompatSeekBar {
    protected int x;
    protected int y;
    protected int z;
    protected int w;
    protected SeekBar.OnSeekBarChangeListener changeListener;
    Context context;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        // The listener is not handed to super, so the base class never reports changes itself.
        // Every callback goes through this class.
        changeListener = listener;
    }

    @Override
    protected synchronized void onSizeChanged(int x, int y, int z, int w) {
        // The arguments are passed swapped so the base class lays out its track along the view's
        // height.
        super.onSizeChanged(y, x, w, z);
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    @Override
    protected void onMeasure(int width, int height) {
        super.onMeasure(height, width);
        // The measured size is swapped back, and 30 px is added to the measured height after the
        // swap.
        setMeasuredDimension(getMeasuredHeight(), (getMeasuredWidth() + 30));
    }

    protected void onDraw(Canvas canvas) {
        // The canvas is turned a quarter turn anticlockwise and then shifted by the height, so the
        // horizontal track fills the view from bottom to top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setSelected(true);
                setPressed(true);
                if (changeListener != null) {
                    changeListener.onStartTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Progress comes from the touch height, with the top giving max and the bottom
                // giving 0. For example, with max 100 and height 200, a touch at y 50 gives 100 -
                // 25 = 75. A touch below the view gives a negative value, which setProgress turns
                // into 0.
                int i = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(i);
                // Re-sizing with the current bounds makes the base class place the thumb at the
                // new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                if (changeListener != null) {
                    changeListener.onProgressChanged(this, i, true);
                }
                break;

            case MotionEvent.ACTION_UP:
                setSelected(false);
                setPressed(false);
                if (changeListener != null) {
                    changeListener.onStopTrackingTouch(this);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;

        }
        // Every event is consumed while the bar is enabled, so MOVE and UP events keep arriving
        // after DOWN.
        return true;
    }

    public synchronized void setProgress(int progress) {
        // Negative values are stored as 0, but the listener is still passed the raw value.
        if (progress >= 0)
            super.setProgress(progress);
        else
            super.setProgress(0);
        // The stored size is re-applied so the base class recomputes the thumb position for the
        // new progress.
        onSizeChanged(x, y, z, w);
        try {
            if (changeListener != null) {
                changeListener.onProgressChanged(this, progress, true);
            }
        } catch (NullPointerException ex) {

        }
        invalidate();
    }
}
