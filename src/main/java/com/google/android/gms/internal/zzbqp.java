/*
 * Stub base for the zzbqo callback. Its zzao converts an IBinder into a zzbqo, returning null for
 * a null binder, the local object for a binder in this process, and a zzbqq wrapper otherwise.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzbqp extends zzev implements zzbqo {
    public static zzbqo zzao(IBinder obj) {
        if (obj == null) {
            return null;
        }
        // queryLocalInterface yields an object only for a binder in the same process registered
        // under this descriptor; the instanceof check then avoids creating an extra proxy.
        IInterface iin = obj.queryLocalInterface("com.google.android.gms.drive.internal.IEventReleaseCallback");
        if (iin instanceof zzbqo) {
            return ((zzbqo) iin);
        }
        return new zzbqq(obj);
    }

    // incoming transactions are not supported by this stub
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw new NoSuchMethodError();
    }
}
