/*
 * Collects unrelated helpers: device identifier lookups through OaidHelper and an OpenID service
 * binding, theme color and package name queries, float interpolation and distance, Kotlin-style
 * range and list helpers, and a binary search over an IntSegment directory. The identifier lookups
 * keep their state in static fields of OaidHelper and OpenIdConnector. The UrlCallback methods
 * only check that url is not null.
 */
package app.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Looper;
import android.os.RemoteException;
import android.util.TypedValue;

import com.elrodor.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bytes.IntSegment;
import kotlin.collections.EmptyList;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import net.HttpUrl;
import net.UrlCallback;
import oaid.OaidHelper;
import oaid.OaidObserver;
import openid.OpenIdConnector;
import openid.SdkState;

/**
 * Miscellaneous utility functions.
 */
public class MiscUtils implements UrlCallback {
    public static Method reflectMethod;

    /**
     * Returns null when OaidHelper.supported is false. Otherwise it returns the cached
     * OaidHelper.oaid, querying first if nothing is cached, and still returns null if the query
     * leaves it unset.
     */
    public static String getOaid(Context context) {
        OaidHelper helper = OaidHelper.getInstance(context);
        String oaid = null;
        if (OaidHelper.supported) {
            oaid = OaidHelper.oaid;
            if (oaid == null) {
                // query once and watch the provider for later changes
                helper.queryId(0, null);
                // The static observer field makes registration happen once, so repeated calls do
                // not add observers for the provider URI.
                if (OaidHelper.observer == null) {
                    Context helperContext = OaidHelper.context;
                    OaidHelper.observer = new OaidObserver(OaidHelper.instance, 0);
                    helperContext.getContentResolver()
                            .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true, OaidHelper.observer);
                }
                oaid = OaidHelper.oaid;
            }
        }
        return oaid;
    }

    /**
     * Requires SdkState.initialized and a background thread. When no service is connected it binds
     * the identify service and waits up to 3 seconds on connector.lock, then queries through the
     * bound service. An empty string is returned when no service connects or the query throws
     * RemoteException.
     */
    public static String getOpenId(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        OpenIdConnector connector = OpenIdConnector.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // Locking the shared connector serialises callers, so concurrent calls do not bind the
        // service twice.
        synchronized (connector) {
            // The lookup may block for up to 3 seconds, which is refused on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            if (connector.service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                if (applicationContext.bindService(intent, connector.connection, Context.BIND_AUTO_CREATE)) {
                    // wait for the service connection, at most 3 seconds
                    synchronized (connector.lock) {
                        try {
                            connector.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Also reached when bindService returns false, or when the wait ends by timeout or
                // interruption before a connection.
                if (connector.service == null) {
                    return "";
                }
            }
            try {
                return connector.queryOpenId(applicationContext);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Keeps non-null elements in their given order; no arguments or all nulls give an empty
     * ArrayList.
     */
    public static final List listOfNotNull(Object... elements) {
        ArrayList list = new ArrayList<>();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    public static int getThemeColor(Context context) {
        TypedArray ta = context.obtainStyledAttributes(new TypedValue().data, new int[] {R.attr.colorAccent});
        // Falls back to 0 when colorAccent is not resolved; the TypedArray must be recycled after
        // reading.
        int colorAccent = ta.getColor(0, 0);
        ta.recycle();
        return colorAccent;
    }

    public static synchronized String getPackageNameOf(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static float lerp(final float a, final float b, final float t) {
        // A t of 0 gives a and a t of 1 gives b. t is not clamped, so values outside that range
        // extrapolate. For example, lerp(2, 6, 0.25) = 1.5 + 1.5 = 3.
        return t * b + (1.0F - t) * a;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids overflow in the squares; from (0, 0) to (3, 4) gives 5.
        return (float)Math.hypot(x2 - x1, y2 - y1);
    }

    public static final IntProgression downTo(int from, int to) {
        // Step -1 counts down inclusively, so downTo(5, 2) yields 5, 4, 3, 2, and a from below to
        // yields nothing.
        return new IntProgression(from, to, -1);
    }

    /**
     * The step must be positive, and its sign follows the receiver's direction. For example,
     * downTo(10, 0) with step 3 gives step -3 and ends at 1, the last element that step reaches.
     */
    public static final IntProgression stepOf(IntProgression progression, int step) {
        Intrinsics.checkParameterIsNotNull(progression, "$this$step");

        boolean isPositive = step > 0;
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }

        int first = progression.getFirst();
        int last = progression.getLast();
        int newStep = progression.getStep() <= 0 ? -step : step;

        return new IntProgression(first, last, newStep);
    }

    public static final List singletonList(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkExpressionValueIsNotNull(list, "java.util.Collections.singletonList(element)");
        return list;
    }

    public static final IntRange intRangeUntil(int from, int to) {
        // to is exclusive, so the range ends at to - 1. At Integer.MIN_VALUE that subtraction
        // would wrap to MAX_VALUE, hence the empty range. intRangeUntil(0, 3) gives 0..2.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        } else {
            return new IntRange(from, to - 1);
        }
    }


    public static final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkParameterIsNotNull(cause, "$this$addSuppressed");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
        // same throwable is skipped.
        if (cause != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, exception);
        }

    }

    /**
     * Searches the first segments.length entries of directory for index + 1 and returns the
     * position of the exact match or of the first larger entry. With directory {3, 7, 10}, index 6
     * finds 7 at 1, index 4 misses between 3 and 7 and also returns 1, and index 2 finds 3 at 0.
     */
    public static final int findSegmentIndex(IntSegment byteString, int index) {
        Intrinsics.checkParameterIsNotNull(byteString, "$this$segment");
        int[] directory = byteString.directory;
        int value = index + 1;
        int low = 0;
        int size = byteString.segments.length;
        Intrinsics.checkParameterIsNotNull(directory, "$this$binarySearch");
        int high = size - 1;

        // binary search; a miss yields the insertion point
        int found;
        while (true) {
            if (low > high) {
                found = -low - 1;
                break;
            }
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = directory[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                found = mid;
                break;
            }
        }
        // ~found undoes -low - 1, turning a miss back into the insertion point low.
        return found < 0 ? ~found : found;
    }

    public static final List normalizeList(List list) {
        // Empty lists become the shared EmptyList and one-element lists an immutable singleton;
        // longer lists are returned as they are.
        switch (list.size()) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return singletonList(list.get(0));
            default:
                return list;
        }
    }

    // Make sure we pass through fatal exceptions
    public static void rethrowFatal(Throwable t) {
        // Any other throwable returns normally so the caller can go on handling it.
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }


    @Override
    public void onUrlsLoaded(HttpUrl url, List list) {
        Intrinsics.checkParameterIsNotNull(url, "url");
    }

    @Override
    public void onUrlFailed(HttpUrl url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
    }
}
