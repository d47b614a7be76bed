package com.elrodor.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round bubble level. The view's bounds form the vial: a circle for a square view, a tube for a
 * wide or tall one, so the tube levels share this drawing. Roll moves the bubble along x and
 * pitch along y.
 */
public class LevelView extends View {
    /**
     * Bubble offset from the centre as a share of the way to the edge, -1 to 1 on each axis. An
     * angle of π/2 or more puts the bubble at the edge; 0 puts it in the middle.
     */
    public float bubbleX;
    public float bubbleY;
    private final Paint vialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vialPaint.setColor(Color.parseColor("#33FFFFFF"));
        bubblePaint.setColor(Color.parseColor("#8BC34A"));
    }

    /**
     * Both angles are in radians. The offset is kept inside the unit circle so the bubble of the
     * round level never leaves it.
     */
    public void setAngles(float roll, float pitch) {
        bubbleX = Math.max(-1f, Math.min(1f, (float) (roll / (Math.PI / 2))));
        bubbleY = Math.max(-1f, Math.min(1f, (float) (pitch / (Math.PI / 2))));
        final float length = (float) Math.hypot(bubbleX, bubbleY);
        if (length > 1) {
            bubbleX /= length;
            bubbleY /= length;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth();
        final float height = getHeight();
        final float halfSide = Math.min(width, height) / 2;
        // The bubble is half as wide as the vial's short side and stops where it touches the edge.
        final float radius = halfSide / 2;
        canvas.drawRoundRect(0, 0, width, height, halfSide, halfSide, vialPaint);
        canvas.drawCircle(width / 2 + bubbleX * (width / 2 - radius),
                height / 2 + bubbleY * (height / 2 - radius), radius, bubblePaint);
    }
}
