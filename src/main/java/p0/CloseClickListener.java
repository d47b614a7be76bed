package p0;

import android.view.View;

import com.elrodor.ui.activity.LevelActivity;

/**
 * The level screen's close button: finishes the screen.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final LevelActivity activity;

    public CloseClickListener(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
