// Stand-in for Google Play services' Drive CREATOR zzbqu (not served): reads back what zzbqt.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.DriveId;

import java.util.List;

public final class zzbqu implements Parcelable.Creator<zzbqt> {
    @Override
    public zzbqt createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        DataHolder dataHolder = null;
        List<DriveId> driveIds = null;
        com.google.android.gms.drive.zza extraInfo = null;
        boolean flag = false;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    dataHolder = zzbfn.zza(in, header, DataHolder.CREATOR);
                    break;
                case 3:
                    driveIds = zzbfn.zzc(in, header, DriveId.CREATOR);
                    break;
                case 4:
                    extraInfo = zzbfn.zza(in, header, com.google.android.gms.drive.zza.CREATOR);
                    break;
                case 5:
                    flag = zzbfn.zzc(in, header);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbqt(dataHolder, driveIds, extraInfo, flag);
    }

    @Override
    public zzbqt[] newArray(int size) {
        return new zzbqt[size];
    }
}
