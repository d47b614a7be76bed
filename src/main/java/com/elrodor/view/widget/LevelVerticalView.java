package com.elrodor.view.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Vertical tube level: only pitch moves the bubble, along y.
 */
public class LevelVerticalView extends LevelView {

    public LevelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pitch in radians. */
    public void setAngle(float pitch) {
        setAngles(0, pitch);
    }
}
