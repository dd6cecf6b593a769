// Stand-in for Google Play services' Drive com.google.android.gms.drive.zza (not served): extra data zzbqt carries; no field of it is read here.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class zza extends zzbfm {
    public static final Parcelable.Creator<zza> CREATOR = zzbfn.zza(zza::new, zza[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
