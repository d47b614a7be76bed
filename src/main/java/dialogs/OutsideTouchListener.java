/*
 * Decides whether a touch on a dialog's container falls on the content view, shifted by the
 * padding offsets. Touches inside return false so normal handling goes on. Touches outside are
 * copied, marked as ACTION_OUTSIDE and passed to Dialog.onTouchEvent, whose result is returned.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 处理点击对话框以外的地方，直接穿透事件
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class OutsideTouchListener implements View.OnTouchListener {

    public final int touchSlop;
    public final int left;
    public final int top;
    @NonNull
    public final Dialog dialog;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect padding) {
        this.dialog = dialog;
        this.left = padding.left;
        this.top = padding.top;
        final ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        // Scaled for screen density; Android uses this slop to decide that a touch is outside a
        // window.
        this.touchSlop = configuration.getScaledWindowTouchSlop();
    }


    @Override
    public final boolean onTouch(@NonNull View container, @NonNull MotionEvent event) {
        final View view = container.findViewById(android.R.id.content);
        final float x = event.getX();
        final float y = event.getY();
        final RectF dialogRectF = new RectF(view.getLeft() + left, view.getTop() + top, view.getRight() + left, view.getBottom() + top);
        if (dialogRectF.contains(x, y)) {
            return false;
        } else {
            final MotionEvent copyEvent = MotionEvent.obtain(event);
            copyEvent.setAction(MotionEvent.ACTION_OUTSIDE);

            // 旧版本改为窗口范围之外的按下事件
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                copyEvent.setAction(MotionEvent.ACTION_DOWN);
                // -touchSlop - 1 lies just past the slop, so the DOWN event counts as outside the
                // window's bounds.
                copyEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            // Lets the container's click handling and accessibility click event run before the
            // dialog sees the event.
            container.performClick();
            return this.dialog.onTouchEvent(copyEvent);
        }
    }

}
