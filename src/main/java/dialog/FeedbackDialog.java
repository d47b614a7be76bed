package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.preference.PreferenceManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elrodor.R;

import java.lang.ref.WeakReference;

/**
 * Asks for a star rating. show() counts launches, one per start of the screen however many callers
 * ask on it and however often it is recreated, and shows the dialog once on that start from the
 * minLaunches-th launch on, every session launches, until the user has rated once.
 */
public final class FeedbackDialog extends Dialog {

    public static final String KEY_LAUNCHES = "feedback_launches";
    public static final String KEY_RATED = "feedback_rated";

    /**
     * Told of a rating at or above the builder's threshold.
     */
    public interface RatingListener {
        void onRating(float rating);
    }

    /**
     * The screen whose start was counted last.
     */
    private static WeakReference<Activity> countedScreen = new WeakReference<>(null);

    public final DialogBuilder builder;
    public final RatingBar ratingBar;

    public FeedbackDialog(DialogBuilder builder) {
        super(builder.context, R.style.AlertDialog);
        this.builder = builder;
        setContentView(R.layout.dialog_feedback);
        setCancelable(builder.cancelable);
        ((TextView) findViewById(R.id.feedback_title)).setText(builder.title);
        ((TextView) findViewById(R.id.feedback_message)).setText(builder.message);
        ratingBar = findViewById(R.id.feedback_rating);
        ratingBar.setNumStars(builder.starCount);
        ratingBar.setProgressTintList(ColorStateList.valueOf(getContext().getResources().getColor(builder.accentColor)));
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                onRated(Math.max(rating, FeedbackDialog.this.builder.minRating));
            }
        });
    }

    /**
     * Any rating is remembered and closes the dialog; a good one also reaches the listener.
     */
    public void onRated(float rating) {
        preferences().edit().putBoolean(KEY_RATED, true).apply();
        if (rating >= builder.threshold && builder.listener != null) {
            builder.listener.onRating(rating);
        }
        dismiss();
    }

    @Override
    public void show() {
        SharedPreferences preferences = preferences();
        Activity screen = (Activity) builder.context;
        // A recreated screen gets what its predecessor retained: it goes on with the same start.
        if (preferences.getBoolean(KEY_RATED, false) || screen == countedScreen.get()
                || screen.getLastNonConfigurationInstance() != null) {
            return;
        }
        countedScreen = new WeakReference<>(screen);
        int launches = preferences.getInt(KEY_LAUNCHES, 0) + 1;
        preferences.edit().putInt(KEY_LAUNCHES, launches).apply();
        if (launches >= builder.minLaunches && (launches - builder.minLaunches) % builder.session == 0) {
            super.show();
        }
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(builder.context);
    }

    /**
     * The dialog's settings, filled in by the caller before build().
     */
    public static final class DialogBuilder {
        public final Context context;
        public int session;
        public float threshold;
        public int accentColor;
        public int minLaunches;
        public int starCount;
        public int minRating;
        public boolean cancelable;
        public String title;
        public String message;
        public RatingListener listener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public FeedbackDialog build() {
            return new FeedbackDialog(this);
        }
    }
}
