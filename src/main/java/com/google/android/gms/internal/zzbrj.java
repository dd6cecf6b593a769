/*
 * Parcelable response wrapping one DataHolder under id 2, written through the zzaj hook of the zzy
 * base; zzaph returns the holder.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class zzbrj extends com.google.android.gms.drive.zzy {
    public static final Parcelable.Creator<zzbrj> CREATOR = new zzbrk();
    final DataHolder zzgre;

    public zzbrj(DataHolder dataHolder) {
        this.zzgre = dataHolder;
    }

    @Override
    protected final void zzaj(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        // The flags are forwarded unchanged, with no return-value flag added.
        zzbfp.zza(out, 2, this.zzgre, flags, false);
        zzbfp.zzai(out, block);
    }

    public final DataHolder zzaph() {
        return this.zzgre;
    }
}
