// Stand-in for Google Play services' Drive CREATOR zzbra (not served): reads back what zzbqz.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzbra implements Parcelable.Creator<zzbqz> {
    @Override
    public zzbqz createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        long rangeStart = 0L;
        long rangeEnd = 0L;
        int sequence = 0;
        List<com.google.android.gms.drive.zzi> changes = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    rangeStart = zzbfn.zzi(in, header);
                    break;
                case 3:
                    rangeEnd = zzbfn.zzi(in, header);
                    break;
                case 4:
                    sequence = zzbfn.zzg(in, header);
                    break;
                case 5:
                    changes = zzbfn.zzc(in, header, com.google.android.gms.drive.zzi.CREATOR);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbqz(rangeStart, rangeEnd, sequence, changes);
    }

    @Override
    public zzbqz[] newArray(int size) {
        return new zzbqz[size];
    }
}
