/*
 * Parcelable holding a list of strings under id 2.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzbrr extends zzbfm {
    public static final Parcelable.Creator<zzbrr> CREATOR = new zzbrs();
    private final List<String> zzgrg;

    zzbrr(List<String> strings) {
        this.zzgrg = strings;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        // The string list goes through zzbfp.zzb, not the zzc used for the object lists in the
        // other classes here.
        zzbfp.zzb(out, 2, this.zzgrg, false);
        zzbfp.zzai(out, block);
    }
}
