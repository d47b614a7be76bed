package oaid;

import android.database.ContentObserver;

/*
 * Stand-in for the device identifier SDK's provider observer (renamed package, not served by any
 * registry): queries the id again when the provider reports a change.
 */
public final class OaidObserver extends ContentObserver {
    private final OaidHelper helper;
    private final int type;

    public OaidObserver(OaidHelper helper, int type) {
        super(null);
        this.helper = helper;
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange) {
        helper.queryId(type, null);
    }
}
