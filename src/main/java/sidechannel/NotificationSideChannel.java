/*
 * Binder interface for posting and cancelling notifications in another process. Stub.asInterface
 * returns the local implementation when the binder belongs to this process; otherwise it wraps the
 * binder in Proxy. Proxy writes each call's arguments into a Parcel and sends them as a one-way
 * transaction. When a transaction fails and a default implementation is set, Proxy hands the call
 * to that implementation instead.
 */
package sidechannel;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    void cancel(String str, int i, String str2) throws RemoteException;

    void cancelAll(String str) throws RemoteException;

    void postNotification(String str, int i, String str2, Notification notification) throws RemoteException;

    public static abstract class Stub extends Binder implements NotificationSideChannel {
        public static NotificationSideChannel getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A null binder yields null, and the descriptor looked up here matches the token that
         * every Proxy call writes.
         */
        public static NotificationSideChannel asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.v4.app.INotificationSideChannel");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof NotificationSideChannel)) ? new Proxy(iBinder) : (NotificationSideChannel) queryLocalInterface;
        }

        private static class Proxy implements NotificationSideChannel {
            /**
             * Fallback that every Proxy method uses when transact returns false; it stays null
             * unless something assigns it.
             */
            public static NotificationSideChannel sDefaultImpl;
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void cancel(String str, int i, String str2) throws RemoteException {
                // Arguments are written in the order the receiver reads them: descriptor, then
                // str, i and str2.
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeString(str2);
                    // Code 2 selects cancel and flag 1 is FLAG_ONEWAY, so no reply parcel is
                    // passed and remote exceptions are not reported back.
                    if (!this.remote.transact(2, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancel(str, i, str2);
                    }
                } finally {
                    // Recycling in finally returns the parcel to the pool even when writing or
                    // transact throws.
                    obtain.recycle();
                }
            }

            @Override
            public void cancelAll(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    obtain.writeString(str);
                    // Code 3 selects cancelAll, also sent one-way.
                    if (!this.remote.transact(3, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancelAll(str);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void postNotification(String str, int i, String str2, Notification notification) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeString(str2);
                    // The 1 or 0 marker tells the receiver whether a Notification follows, so a
                    // null notification is sent as just the 0.
                    if (notification != null) {
                        obtain.writeInt(1);
                        notification.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 1 selects postNotification.
                    if (!this.remote.transact(1, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().postNotification(str, i, str2, notification);
                    }
                } finally {
                    obtain.recycle();
                }
            }
        }
    }
}
