/*
 * Parcelable bundling a ParcelFileDescriptor, an IBinder and a string under ids 2, 3 and 4.
 */
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class zzbrt extends zzbfm {
    public static final Parcelable.Creator<zzbrt> CREATOR = new zzbru();
    private ParcelFileDescriptor zzgrh;
    private IBinder zzgri;
    private String zzaym;

    zzbrt(ParcelFileDescriptor fileDescriptor, IBinder binder, String token) {
        this.zzgrh = fileDescriptor;
        this.zzgri = binder;
        this.zzaym = token;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        // The return-value flag makes ParcelFileDescriptor close its descriptor in this process
        // once written, so the descriptor is not usable here after the write.
        zzbfp.zza(out, 2, this.zzgrh, flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE, false);
        zzbfp.zza(out, 3, this.zzgri, false);
        zzbfp.zza(out, 4, this.zzaym, false);
        zzbfp.zzai(out, block);
    }
}
