// Stand-in for Google Play services' Drive CREATOR zzbqh (not served): reads back what zzbqg.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzbqh implements Parcelable.Creator<zzbqg> {
    @Override
    public zzbqg createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        List<com.google.android.gms.drive.zzv> items = null;
        int count = 0;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    items = zzbfn.zzc(in, header, com.google.android.gms.drive.zzv.CREATOR);
                    break;
                case 3:
                    count = zzbfn.zzg(in, header);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbqg(items, count);
    }

    @Override
    public zzbqg[] newArray(int size) {
        return new zzbqg[size];
    }
}
