package dialog;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.helper.DirectionUtils;
import app.helper.MiscUtils;

/**
 * The rating dialog's listener: a good rating opens this app's market page. Caller 1 is an
 * activity, caller 2 a fragment, whose activity is used.
 */
public final class MarketRatingListener implements FeedbackDialog.RatingListener {
    public final Object owner;
    public final int caller;

    public MarketRatingListener(Object owner, int caller) {
        this.owner = owner;
        this.caller = caller;
    }

    @Override
    public void onRating(float rating) {
        Activity activity = caller == 2 ? ((Fragment) owner).requireActivity() : (Activity) owner;
        DirectionUtils.openMarket(activity, MiscUtils.getPackageNameOf(activity));
    }
}
