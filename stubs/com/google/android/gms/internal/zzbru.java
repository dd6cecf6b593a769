// Stand-in for Google Play services' Drive CREATOR zzbru (not served): reads back what zzbrt.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class zzbru implements Parcelable.Creator<zzbrt> {
    @Override
    public zzbrt createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        ParcelFileDescriptor fileDescriptor = null;
        IBinder binder = null;
        String token = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    fileDescriptor = zzbfn.zza(in, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    binder = zzbfn.zzr(in, header);
                    break;
                case 4:
                    token = zzbfn.zzq(in, header);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrt(fileDescriptor, binder, token);
    }

    @Override
    public zzbrt[] newArray(int size) {
        return new zzbrt[size];
    }
}
