package com.elrodor.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import listener.SeekTouchListener;

/**
 * A horizontal line with round ends and five stops; a round thumb sits on the current stop.
 * Touches move the thumb to the nearest stop, and lifting the finger reports that stop's index
 * (0 to 4) to the listener.
 */
public class CustomRoundSeekBar extends View {
    private static final int STOPS = 5;
    /** Index of the stop the thumb sits on, 0 to 4. */
    public int progress;
    private SeekTouchListener listener;
    private final float thumbRadius;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomRoundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 12 * getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#CCCCCC"));
        linePaint.setStrokeWidth(thumbRadius / 2);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.parseColor("#FFC107"));
    }

    /** Moves the thumb to the given stop without telling the listener. */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setResponseOnTouch(SeekTouchListener listener) {
        this.listener = listener;
    }

    /** The first stop sits one thumb radius inside the left padding, the last likewise on the right. */
    private float start() {
        return getPaddingLeft() + thumbRadius;
    }

    private float step() {
        return (getWidth() - getPaddingRight() - thumbRadius - start()) / (STOPS - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                final int index = Math.round((event.getX() - start()) / step());
                setProgress(Math.max(0, Math.min(STOPS - 1, index)));
                // Reported once per touch, when the finger lifts, so a single tap calls it once.
                if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                    listener.currentIndex(progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float centerY = getHeight() / 2f;
        final float start = start();
        final float step = step();
        canvas.drawLine(start, centerY, start + step * (STOPS - 1), centerY, linePaint);
        for (int i = 0; i < STOPS; i++) {
            canvas.drawCircle(start + step * i, centerY, thumbRadius / 2, linePaint);
        }
        canvas.drawCircle(start + step * progress, centerY, thumbRadius, thumbPaint);
    }
}
