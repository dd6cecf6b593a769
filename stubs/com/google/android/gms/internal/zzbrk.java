// Stand-in for Google Play services' Drive CREATOR zzbrk (not served): reads back what zzbrj.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

public final class zzbrk implements Parcelable.Creator<zzbrj> {
    @Override
    public zzbrj createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        DataHolder dataHolder = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    dataHolder = zzbfn.zza(in, header, DataHolder.CREATOR);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrj(dataHolder);
    }

    @Override
    public zzbrj[] newArray(int size) {
        return new zzbrj[size];
    }
}
