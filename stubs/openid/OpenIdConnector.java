package openid;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/*
 * Stand-in for the device identifier SDK's OpenID service connector (renamed package, not served
 * by any registry): holds the bound service and asks it for the id. No id is made up; the answer
 * is whatever the service replies, "" when it gives none.
 */
public final class OpenIdConnector {
    public static final class Holder {
        public static final OpenIdConnector INSTANCE = new OpenIdConnector();
    }

    /** The bound service, null until connected. */
    public IBinder service;
    /** Notified when the service connects. */
    public final Object lock = new Object();
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            synchronized (lock) {
                service = binder;
                lock.notifyAll();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /**
     * One call to the bound service under its own interface descriptor, carrying this app's
     * package name; the reply is the id.
     */
    public String queryOpenId(Context context) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(service.getInterfaceDescriptor());
            data.writeString(context.getPackageName());
            service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            String id = reply.readString();
            return id == null ? "" : id;
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
