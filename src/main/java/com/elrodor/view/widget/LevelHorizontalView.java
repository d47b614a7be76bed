package com.elrodor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal tube level: only roll moves the bubble, along x.
 */
public class LevelHorizontalView extends LevelView {

    public LevelHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Roll in radians. */
    public void setAngle(float roll) {
        setAngles(roll, 0);
    }
}
