/*
 * Remote interface of the drive service. Most calls take a request object plus a zzbqk callbacks
 * binder that receives the outcome later, while three calls return a value directly. zzbqj is the
 * proxy that implements it over a Binder.
 */
package com.google.android.gms.internal;

import android.content.IntentSender;
import android.os.IInterface;
import android.os.RemoteException;

public interface zzbqi extends IInterface {
    void zza(zzbqe request, zzbqk callbacks) throws RemoteException;

    void zza(zzbse request, zzbqk callbacks) throws RemoteException;

    void zza(zzbst request, zzbqk callbacks) throws RemoteException;

    /**
     * Besides the callbacks, this call and the zzbsg overload also carry a zzbqm listener and a
     * tag string.
     */
    void zza(zzbkw request, zzbqm listener, String listenerTag, zzbqk callbacks) throws RemoteException;

    void zza(zzbkz request, zzbqk callbacks) throws RemoteException;

    void zza(zzble request, zzbqk callbacks) throws RemoteException;

    void zza(zzblj request, zzbqk callbacks) throws RemoteException;

    void zza(zzbll request, zzbqk callbacks) throws RemoteException;

    /**
     * Returns a zzbpw decoded from the reply, in addition to passing callbacks.
     */
    zzbpw zza(zzbrx request, zzbqk callbacks) throws RemoteException;

    void zza(zzblb request, zzbqk callbacks) throws RemoteException;

    void zza(zzbqk callbacks) throws RemoteException;

    /**
     * The zzbsa and zzblh calls take no callbacks and return an IntentSender instead.
     */
    IntentSender zza(zzbsa request) throws RemoteException;

    void zza(zzbqr request, zzbqk callbacks) throws RemoteException;

    IntentSender zza(zzblh request) throws RemoteException;

    void zza(zzbsg request, zzbqm listener, String listenerTag, zzbqk callbacks) throws RemoteException;

    void zza(zzbsp request, zzbqk callbacks) throws RemoteException;

    /**
     * Takes no callbacks at all, so the caller is given no zzbqk result for this request.
     */
    void zza(zzblq request) throws RemoteException;

    void zzb(zzbqk callbacks) throws RemoteException;

    void zza(zzbsi request, zzbqk callbacks) throws RemoteException;

    void zza(zzbsr request, zzbqk callbacks) throws RemoteException;

    void zza(zzblo request, zzbqk callbacks) throws RemoteException;

    void zza(zzbsk request, zzbqk callbacks) throws RemoteException;
}
