/*
 * Parcelable response pairing a com.google.android.gms.drive.zzc object (id 2) with a boolean (id
 * 3); zzapf hands the zzc object to other code.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbqv extends zzbfm {
    public static final Parcelable.Creator<zzbqv> CREATOR = new zzbqw();
    final com.google.android.gms.drive.zzc zzgnz;
    final boolean zzgqq;

    public zzbqv(com.google.android.gms.drive.zzc contents, boolean requested) {
        this.zzgnz = contents;
        this.zzgqq = requested;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        // The caller's flags pass through unchanged to the nested object.
        zzbfp.zza(out, 2, this.zzgnz, flags, false);
        zzbfp.zza(out, 3, this.zzgqq);
        zzbfp.zzai(out, block);
    }

    public final com.google.android.gms.drive.zzc zzapf() {
        return this.zzgnz;
    }
}
