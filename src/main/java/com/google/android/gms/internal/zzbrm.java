/*
 * Parcelable response wrapping a MetadataBundle; it writes the bundle under id 2 with the caller's
 * flags, and zzapi returns it as stored.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class zzbrm extends zzbfm {
    public static final Parcelable.Creator<zzbrm> CREATOR = new zzbrn();
    final MetadataBundle zzgmt;

    public zzbrm(MetadataBundle metadataBundle) {
        this.zzgmt = metadataBundle;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        zzbfp.zza(out, 2, this.zzgmt, flags, false);
        zzbfp.zzai(out, block);
    }

    public final MetadataBundle zzapi() {
        return this.zzgmt;
    }
}
