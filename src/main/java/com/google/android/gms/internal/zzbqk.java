/*
 * Callback binder that the drive service calls with the outcome of a zzbqi request. It receives
 * either onSuccess, onError with a Status, or one of the zza overloads carrying a typed response
 * object.
 */
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface zzbqk extends IInterface {
    void onSuccess() throws RemoteException;

    void onError(Status error) throws RemoteException;

    void zza(zzbrb response) throws RemoteException;

    void zza(zzbqx response) throws RemoteException;

    void zza(zzbqz response) throws RemoteException;

    void zza(zzbqv response) throws RemoteException;

    void zza(zzbrj response) throws RemoteException;

    void zza(zzbrm response) throws RemoteException;

    void zza(zzbrh response) throws RemoteException;

    void zza(zzbro response) throws RemoteException;
}
