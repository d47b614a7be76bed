package base;

import com.elrodor.ui.activity.PoliceLightActivity;

import java.util.TimerTask;

/**
 * The police light's tick: sends the activity's handler message 0 and 1 in turn, so the two
 * halves swap colours and the torch blinks.
 */
public final class FlashTimerTask extends TimerTask {
    public final PoliceLightActivity activity;

    public FlashTimerTask(PoliceLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.flashHandler.sendEmptyMessage(activity.counter % 2);
        activity.counter++;
    }
}
