// Stand-in for Google Play services' AIDL proxy base zzeu (not served): holds the remote binder and its interface
// descriptor, and makes the transactions of a generated proxy.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzeu implements IInterface {
    private final IBinder zzakd;
    private final String zzake;

    protected zzeu(IBinder remote, String descriptor) {
        this.zzakd = remote;
        this.zzake = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.zzakd;
    }

    /** A new request parcel starting with the interface token. */
    protected final Parcel zzbe() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.zzake);
        return data;
    }

    /** Sends {@code data} (recycled) as transaction {@code code}; returns the reply, past its exception header. */
    protected final Parcel zza(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.zzakd.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends {@code data} (recycled) as transaction {@code code}; throws what the reply holds, else drops it. */
    protected final void zzb(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.zzakd.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
