/*
 * Defines a one-method Binder interface that hands a result code and an optional Bundle across
 * process boundaries. Stub is the receiving side, and asInterface returns the local object when
 * the binder lives in this process or wraps a remote binder in Proxy otherwise. Proxy writes the
 * interface token, the code, a presence flag and the Bundle into a Parcel and sends transaction 1.
 * Stub.onTransact checks the token and reads the same fields back in that order, using
 * ParcelableHelper for the flag-guarded Bundle.
 */
package os.resultreceiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    /**
     * Replacing every '$' gives the dotted name android.support.v4.os.IResultReceiver, and both
     * sides must use this same string or enforceInterface rejects the call.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    void onReceiveResult(int resultCode, Bundle resultData);

    public static abstract class Stub extends Binder implements IResultReceiver {
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
                // queryLocalInterface finds the object only when attachInterface was called on it
                // in this process, so a same-process caller gets the Stub directly and skips
                // parceling.
                return (iin != null && iin instanceof IResultReceiver) ? (IResultReceiver)iin : new Proxy(binder);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only codes in the user transaction range carry an interface token to check, while
            // system codes such as the interface query below do not.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }

            // This is Binder's interface-query code, answered by writing the descriptor into
            // reply.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else {
                if (code == 1) {
                    // Reads the fields in the order Proxy.onReceiveResult wrote them: the int code
                    // first, then the flag and the Bundle.
                    this.onReceiveResult(data.readInt(), (Bundle) ParcelableHelper.readNullableParcelable(data, Bundle.CREATOR));
                    return true;
                }
                // Any other code falls back to Binder's built-in handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IResultReceiver {
            private IBinder remote;
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public void onReceiveResult(int resultCode, Bundle resultData) {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    // A leading 1 or 0 tells the reader whether a Bundle follows, so a null Bundle
                    // survives the trip.
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // FLAG_ONEWAY with no reply Parcel makes the call asynchronous, so the caller
                    // does not wait for onReceiveResult to run.
                    this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } catch (RemoteException e) {
                    // the receiving side is gone; the result is dropped
                } finally {
                    // Recycling in finally returns the Parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }

    public static abstract class ParcelableHelper {
        /**
         * Counterpart of the flag that Proxy writes: zero means null, and any other value means
         * the creator's type follows.
         */
        private static Object readNullableParcelable(Parcel parcel, Parcelable.Creator creator) {
            if (parcel.readInt() != 0) {
                return creator.createFromParcel(parcel);
            } else {
                return null;
            }
        }
    }
}
