/*
 * Receives IBundleCallback calls over Binder and forwards each result to a local BundleCallback.
 * onTransact routes every incoming transaction through dispatchTransaction, which answers
 * interface queries, unpacks transaction 1 into a result code and an optional Bundle, and hands
 * any other code to Binder's default handling.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleCallbackStub extends Binder implements IBundleCallback {

    public final BundleCallback impl;

    public BundleCallbackStub(BundleCallback bundleCallback) {
        impl = bundleCallback;
        // Registers this object under DESCRIPTOR, so an in-process queryLocalInterface returns it
        // directly instead of going through parcels.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        var descriptor = DESCRIPTOR;
        if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            // For user call codes, the interface token written by the caller must match
            // DESCRIPTOR, otherwise enforceInterface throws.
            data.enforceInterface(descriptor);
        }
        switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                // Result delivery
                int resultCode = data.readInt();
                Bundle resultData;
                // The sender writes an int flag before the Bundle: non-zero means a Bundle
                // follows, zero means null was sent.
                if (data.readInt() != 0) {
                    resultData = Bundle.CREATOR.createFromParcel(data);
                } else {
                    resultData = null;
                }
                impl.onResult(resultCode, resultData);
                return true;
            }
            default: {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
