// Stand-in for Google Play services' Drive com.google.android.gms.drive.metadata.internal.MetadataBundle (not served), carried by zzbrm; no field of it is read here.
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class MetadataBundle extends zzbfm {
    public static final Parcelable.Creator<MetadataBundle> CREATOR = zzbfn.zza(MetadataBundle::new, MetadataBundle[]::new);

    /**
     * Writes an empty object, unlike the real MetadataBundle, which writes its values.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
