/*
 * Parcelable response holding a DataHolder under id 2 and a boolean under id 3, written through
 * the zzaj hook of the zzy base instead of writeToParcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class zzbrh extends com.google.android.gms.drive.zzy {
    public static final Parcelable.Creator<zzbrh> CREATOR = new zzbri();
    final DataHolder zzgrd;
    final boolean zzgnf;

    public zzbrh(DataHolder dataHolder, boolean hasFlag) {
        this.zzgrd = dataHolder;
        this.zzgnf = hasFlag;
    }

    @Override
    protected final void zzaj(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        // Unlike zzbqt, the DataHolder here is written with the caller's flags as given, without
        // adding the return-value flag.
        zzbfp.zza(out, 2, this.zzgrd, flags, false);
        zzbfp.zza(out, 3, this.zzgnf);
        zzbfp.zzai(out, block);
    }
}
