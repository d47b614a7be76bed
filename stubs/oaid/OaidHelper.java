package oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/*
 * Stand-in for the device identifier SDK's OAID helper (renamed package, not served by any
 * registry): reads the OAID from the system's com.vivo.vms.IdProvider content provider. No id is
 * made up; without the provider the value stays null.
 */
public final class OaidHelper {
    private static final String AUTHORITY = "com.vivo.vms.IdProvider";
    /** Whether the provider resolves on this device. */
    public static boolean supported;
    /** The last value read, null when unknown. */
    public static String oaid;
    public static OaidObserver observer;
    public static Context context;
    public static OaidHelper instance;

    public static synchronized OaidHelper getInstance(Context ctx) {
        if (instance == null) {
            context = ctx.getApplicationContext();
            supported = context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
            instance = new OaidHelper();
        }
        return instance;
    }

    /**
     * Type 0 reads the OAID into oaid (null when the provider gives no row). appId is not needed
     * for it.
     */
    public void queryId(int type, String appId) {
        if (type != 0) {
            return;
        }
        String value = null;
        Cursor cursor = context.getContentResolver()
                .query(Uri.parse("content://" + AUTHORITY + "/IdentifierId/OAID"), null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToNext()) {
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
        }
        oaid = value;
    }
}
