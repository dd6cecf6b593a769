// Stand-in for Google Play services' Drive contents com.google.android.gms.drive.zzc (not served), carried by zzbqv; no field of it is read here.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class zzc extends zzbfm {
    public static final Parcelable.Creator<zzc> CREATOR = zzbfn.zza(zzc::new, zzc[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
