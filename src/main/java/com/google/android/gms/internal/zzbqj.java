/*
 * Client-side proxy for zzbqi that turns each call into a Binder transaction. A parcel from zzbe
 * receives the arguments in order: the request, then any listener, the tag slot and the callbacks.
 * It is sent under a fixed transaction code. Calls without a return value go through zzb. The
 * three that return a value go through zza, decode the result from the reply parcel with the
 * type's CREATOR, and recycle the reply. The codes do not follow declaration order (1 to 11, 13 to
 * 18, 24, 28, 35, 36, 38), so each number must stay with its overload.
 */
package com.google.android.gms.internal;

import android.content.IntentSender;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class zzbqj extends zzeu implements zzbqi {
    zzbqj(IBinder delegate) {
        // The descriptor string names the remote interface and is handed to the zzeu base together
        // with the binder.
        super(delegate, "com.google.android.gms.drive.internal.IDriveService");
    }

    @Override
    public final void zza(zzbqe request, zzbqk callbacks) throws RemoteException {
        // zzbe supplies the outgoing parcel that all arguments are appended to.
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        // Code 1 selects this overload on the remote side; zzb sends the parcel and returns
        // nothing to the caller.
        this.zzb(1, args);
    }

    @Override
    public final void zza(zzbse request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(2, args);
    }

    @Override
    public final void zza(zzbst request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(3, args);
    }

    @Override
    public final void zza(zzble request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(4, args);
    }

    @Override
    public final void zza(zzblj request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(5, args);
    }

    @Override
    public final void zza(zzbll request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(6, args);
    }

    @Override
    public final zzbpw zza(zzbrx request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        // zza sends under code 7 and returns the reply parcel, which replaces args from here on.
        args = this.zza(7, args);
        // The reply is decoded with zzbpw.CREATOR, so the remote side has to have written a
        // matching zzbpw.
        zzbpw driveContentsResult = zzew.zza(args, zzbpw.CREATOR);
        // The reply is recycled only after decoding, because a recycled Parcel must not be read
        // again.
        args.recycle();
        return driveContentsResult;
    }

    @Override
    public final void zza(zzblb request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(8, args);
    }

    @Override
    public final void zza(zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, callbacks);
        // Only the callbacks are sent under code 9; zzb(zzbqk) sends the same single argument
        // under code 35, so the two calls differ only by code.
        this.zzb(9, args);
    }

    @Override
    public final IntentSender zza(zzbsa request) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        // Same pattern as code 7 but without callbacks; the IntentSender comes back directly in
        // the reply.
        args = this.zza(10, args);
        IntentSender result = zzew.zza(args, IntentSender.CREATOR);
        args.recycle();
        return result;
    }

    @Override
    public final void zza(zzbqr request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        // Code 13 appears here between codes 10 and 11; the number, not the position in the file,
        // ties it to the zzbqr request.
        this.zzb(13, args);
    }

    @Override
    public final IntentSender zza(zzblh request) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        args = this.zza(11, args);
        IntentSender result = zzew.zza(args, IntentSender.CREATOR);
        args.recycle();
        return result;
    }

    @Override
    public final void zza(zzbkw request, zzbqm listener, String listenerTag, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        // The null string keeps the slot order request, listener, string, callbacks, so removing
        // it would shift the callbacks into the string's place.
        zzew.zza(args, listener);
        // the tag argument is not sent; null is written in its place
        args.writeString(null);
        zzew.zza(args, callbacks);
        this.zzb(14, args);
    }

    @Override
    public final void zza(zzbsg request, zzbqm listener, String listenerTag, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, listener);
        // the tag argument is not sent; null is written in its place
        args.writeString(null);
        zzew.zza(args, callbacks);
        this.zzb(15, args);
    }

    @Override
    public final void zza(zzbkz request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(18, args);
    }

    @Override
    public final void zza(zzbsp request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(17, args);
    }

    @Override
    public final void zza(zzblq request) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        // Only the request is written, so this transaction gives the remote side no zzbqk to
        // report to.
        this.zzb(16, args);
    }

    @Override
    public final void zzb(zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, callbacks);
        this.zzb(35, args);
    }

    @Override
    public final void zza(zzbsi request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(36, args);
    }

    @Override
    public final void zza(zzbsr request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(38, args);
    }

    @Override
    public final void zza(zzblo request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        // Codes 24 and 28 belong to the zzblo and zzbsk requests, even though they are declared
        // last.
        this.zzb(24, args);
    }

    @Override
    public final void zza(zzbsk request, zzbqk callbacks) throws RemoteException {
        Parcel args = this.zzbe();
        zzew.zza(args, request);
        zzew.zza(args, callbacks);
        this.zzb(28, args);
    }
}
