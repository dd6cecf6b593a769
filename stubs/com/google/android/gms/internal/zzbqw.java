// Stand-in for Google Play services' Drive CREATOR zzbqw (not served): reads back what zzbqv.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbqw implements Parcelable.Creator<zzbqv> {
    @Override
    public zzbqv createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        com.google.android.gms.drive.zzc contents = null;
        boolean requested = false;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    contents = zzbfn.zza(in, header, com.google.android.gms.drive.zzc.CREATOR);
                    break;
                case 3:
                    requested = zzbfn.zzc(in, header);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbqv(contents, requested);
    }

    @Override
    public zzbqv[] newArray(int size) {
        return new zzbqv[size];
    }
}
