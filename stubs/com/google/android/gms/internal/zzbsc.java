// Stand-in for Google Play services' Drive payload zzbsc (not served): the object zzbro carries; no field of it is read here.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbsc extends zzbfm {
    public static final Parcelable.Creator<zzbsc> CREATOR = zzbfn.zza(zzbsc::new, zzbsc[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
