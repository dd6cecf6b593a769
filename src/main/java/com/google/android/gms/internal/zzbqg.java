/*
 * Parcelable pairing a list of com.google.android.gms.drive.zzv items with an int; writeToParcel
 * stores the list under field id 2 and the int under id 3.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzbqg extends zzbfm {
    public static final Parcelable.Creator<zzbqg> CREATOR = new zzbqh();
    private List<com.google.android.gms.drive.zzv> zzgqk;
    private int zzbyb;

    public zzbqg(List<com.google.android.gms.drive.zzv> items, int count) {
        this.zzgqk = items;
        this.zzbyb = count;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        zzbfp.zzc(out, 2, this.zzgqk, false);
        zzbfp.zzc(out, 3, this.zzbyb);
        // zzai takes the position that zze returned, so every field write has to happen between
        // these two calls.
        zzbfp.zzai(out, block);
    }
}
