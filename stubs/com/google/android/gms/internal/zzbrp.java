// Stand-in for Google Play services' Drive CREATOR zzbrp (not served): reads back what zzbro.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbrp implements Parcelable.Creator<zzbro> {
    @Override
    public zzbro createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        zzbsc payload = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    payload = zzbfn.zza(in, header, zzbsc.CREATOR);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbro(payload);
    }

    @Override
    public zzbro[] newArray(int size) {
        return new zzbro[size];
    }
}
