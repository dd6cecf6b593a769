// Stand-in for Google Play services' Drive CREATOR zzbrg (not served): reads back what zzbrf.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class zzbrg implements Parcelable.Creator<zzbrf> {
    @Override
    public zzbrf createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        ParcelFileDescriptor fileDescriptor = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    fileDescriptor = zzbfn.zza(in, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrf(fileDescriptor);
    }

    @Override
    public zzbrf[] newArray(int size) {
        return new zzbrf[size];
    }
}
