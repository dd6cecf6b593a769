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
        // adds Parcelable.PARCELABLE_WRITE_RETURN_VALUE
        zzbfp.zza(out, 2, this.zzgrc, flags | 1, false);
        zzbfp.zzai(out, block);
    }
}
