/*
 * Parcelable response that wraps a single DriveId, written under id 2 and returned by getDriveId.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.DriveId;

public final class zzbrb extends zzbfm {
    public static final Parcelable.Creator<zzbrb> CREATOR = new zzbrc();
    /**
     * Package-private and not final, so code in this package can replace the id after
     * construction.
     */
    DriveId zzgmg;

    public zzbrb(DriveId driveId) {
        this.zzgmg = driveId;
    }

    public final DriveId getDriveId() {
        return this.zzgmg;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        zzbfp.zza(out, 2, this.zzgmg, flags, false);
        zzbfp.zzai(out, block);
    }
}
