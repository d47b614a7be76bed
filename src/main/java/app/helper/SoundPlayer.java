/*
 * The pool field holds a different type per constructor. Unless mode is 2 it is a one-stream
 * SoundPool on the system stream that loads the trans sound. When mode is 2 it is the context
 * itself, and the no-argument constructor makes it a ConnectionStore.
 */
package app.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.elrodor.R;

import java.util.concurrent.TimeUnit;

import connections.ConnectionStore;
import kotlin.jvm.internal.Intrinsics;
import tasks.TaskScheduler;

public final class SoundPlayer {
    public Object pool;
    public static SoundPlayer instance;

    public SoundPlayer(Context context, int mode) {
        if (mode != 2) {
            SoundPool pool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
            this.pool = pool;
            pool.load(context, R.raw.trans, 1);
            return;
        }
        this.pool = context;
    }

    public SoundPlayer() {
        Intrinsics.checkParameterIsNotNull(TimeUnit.MINUTES, "timeUnit");
        pool = new ConnectionStore(TaskScheduler.SHARED);
    }

}
