/*
 * Parcelable response wrapping one zzbsc payload under id 2; the constructor is package-private,
 * so only code in this package creates it.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbro extends zzbfm {
    public static final Parcelable.Creator<zzbro> CREATOR = new zzbrp();
    final zzbsc zzgrf;

    zzbro(zzbsc payload) {
        this.zzgrf = payload;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        zzbfp.zza(out, 2, this.zzgrf, flags, false);
        zzbfp.zzai(out, block);
    }
}
