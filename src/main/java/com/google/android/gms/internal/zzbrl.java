/*
 * Parcelable that carries one boolean under id 2, written inside a single zze/zzai block.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbrl extends zzbfm {
    public static final Parcelable.Creator<zzbrl> CREATOR = new zzbrq();
    private boolean zzare;

    public zzbrl(boolean value) {
        this.zzare = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        zzbfp.zza(out, 2, this.zzare);
        zzbfp.zzai(out, block);
    }
}
