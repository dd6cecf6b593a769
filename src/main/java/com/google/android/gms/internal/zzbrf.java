/*
 * Parcelable wrapper that sends one ParcelFileDescriptor under id 2.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class zzbrf extends zzbfm {
    public static final Parcelable.Creator<zzbrf> CREATOR = new zzbrg();
    private ParcelFileDescriptor zzgrc;

    public zzbrf(ParcelFileDescriptor fileDescriptor) {
        this.zzgrc = fileDescriptor;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        // With PARCELABLE_WRITE_RETURN_VALUE set, ParcelFileDescriptor closes its descriptor in
        // this process after writing it, so the descriptor is not usable here afterward.
        zzbfp.zza(out, 2, this.zzgrc, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE, false);
        zzbfp.zzai(out, block);
    }
}
