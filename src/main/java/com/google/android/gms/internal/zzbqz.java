/*
 * Parcelable carrying two long values, an int and a list of com.google.android.gms.drive.zzi
 * entries, written under ids 2, 3, 4 and 5 in that order.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public final class zzbqz extends zzbfm {
    private static final List<com.google.android.gms.drive.zzi> zzgqs = Collections.emptyList();
    public static final Parcelable.Creator<zzbqz> CREATOR = new zzbra();
    /**
     * The two longs are package-private and final, so classes in this package can read them
     * directly but nothing can change them after construction.
     */
    final long zzgqt;
    final long zzgqu;
    private int zzcbc;
    private List<com.google.android.gms.drive.zzi> zzgqv;

    public zzbqz(long rangeStart, long rangeEnd, int sequence, List<com.google.android.gms.drive.zzi> changes) {
        this.zzgqt = rangeStart;
        this.zzgqu = rangeEnd;
        this.zzcbc = sequence;
        this.zzgqv = changes;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        zzbfp.zza(out, 2, this.zzgqt);
        zzbfp.zza(out, 3, this.zzgqu);
        zzbfp.zzc(out, 4, this.zzcbc);
        zzbfp.zzc(out, 5, this.zzgqv, false);
        zzbfp.zzai(out, block);
    }
}
