package com.elrodor.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The compass arrow. It shows its image like any image view; compassDrawable is only a handle on
 * that same image, so it is not drawn a second time.
 */
public class CompassView extends AppCompatImageView {
    public Drawable compassDrawable;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
