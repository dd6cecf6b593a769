// Stand-in for Google Play services' Drive contents result zzbpw (not served): what IDriveService transaction 7 replies; no field of it is read here.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbpw extends zzbfm {
    public static final Parcelable.Creator<zzbpw> CREATOR = zzbfn.zza(zzbpw::new, zzbpw[]::new);

    /**
     * Writes an empty object, unlike the real result, which writes its fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
