// Stand-in for Google Play services' AIDL stub base zzev (not served): a Binder that is its own IInterface. The
// subclass implements the AIDL interface, so a query for the local object gives this stub, and the caller checks its
// type (as zzbqp.zzao does) before using it instead of a proxy.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class zzev extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Any descriptor gives this here, unlike Binder, which gives null for one not attached.
     */
    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return this;
    }
}
