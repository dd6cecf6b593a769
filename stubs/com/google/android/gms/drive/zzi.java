// Stand-in for Google Play services' Drive change com.google.android.gms.drive.zzi (not served), listed by zzbqz; no field of it is read here.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class zzi extends zzbfm {
    public static final Parcelable.Creator<zzi> CREATOR = zzbfn.zza(zzi::new, zzi[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
