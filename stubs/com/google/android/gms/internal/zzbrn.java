// Stand-in for Google Play services' Drive CREATOR zzbrn (not served): reads back what zzbrm.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.metadata.internal.MetadataBundle;

public final class zzbrn implements Parcelable.Creator<zzbrm> {
    @Override
    public zzbrm createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        MetadataBundle metadataBundle = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    metadataBundle = zzbfn.zza(in, header, MetadataBundle.CREATOR);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrm(metadataBundle);
    }

    @Override
    public zzbrm[] newArray(int size) {
        return new zzbrm[size];
    }
}
