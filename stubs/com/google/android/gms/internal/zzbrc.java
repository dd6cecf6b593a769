// Stand-in for Google Play services' Drive CREATOR zzbrc (not served): reads back what zzbrb.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public final class zzbrc implements Parcelable.Creator<zzbrb> {
    @Override
    public zzbrb createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        DriveId driveId = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    driveId = zzbfn.zza(in, header, DriveId.CREATOR);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrb(driveId);
    }

    @Override
    public zzbrb[] newArray(int size) {
        return new zzbrb[size];
    }
}
