// Stand-in for Google Play services' Drive CREATOR zzbri (not served): reads back what zzbrh.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class zzbri implements Parcelable.Creator<zzbrh> {
    @Override
    public zzbrh createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        DataHolder dataHolder = null;
        boolean hasFlag = false;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    dataHolder = zzbfn.zza(in, header, DataHolder.CREATOR);
                    break;
                case 3:
                    hasFlag = zzbfn.zzc(in, header);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrh(dataHolder, hasFlag);
    }

    @Override
    public zzbrh[] newArray(int size) {
        return new zzbrh[size];
    }
}
