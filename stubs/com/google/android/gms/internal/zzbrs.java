// Stand-in for Google Play services' Drive CREATOR zzbrs (not served): reads back what zzbrr.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzbrs implements Parcelable.Creator<zzbrr> {
    @Override
    public zzbrr createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        List<String> strings = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    strings = zzbfn.zzac(in, header);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrr(strings);
    }

    @Override
    public zzbrr[] newArray(int size) {
        return new zzbrr[size];
    }
}
