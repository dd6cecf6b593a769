// Stand-in for Google Play services' Drive CREATOR zzbrq (not served): reads back what zzbrl.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbrq implements Parcelable.Creator<zzbrl> {
    @Override
    public zzbrl createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        boolean value = false;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    value = zzbfn.zzc(in, header);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrl(value);
    }

    @Override
    public zzbrl[] newArray(int size) {
        return new zzbrl[size];
    }
}
