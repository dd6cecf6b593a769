// Stand-in for Google Play services' Drive item com.google.android.gms.drive.zzv (not served), listed by zzbqg; no field of it is read here.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class zzv extends zzbfm {
    public static final Parcelable.Creator<zzv> CREATOR = zzbfn.zza(zzv::new, zzv[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
