/*
 * Parcelable result holding a DataHolder, a list of DriveId values, a
 * com.google.android.gms.drive.zza object and a boolean. It writes them under ids 2 to 5 in zzaj,
 * the hook of the zzy base, rather than in writeToParcel.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.DriveId;

import java.util.List;

public final class zzbqt extends com.google.android.gms.drive.zzy {
    public static final Parcelable.Creator<zzbqt> CREATOR = new zzbqu();
    private DataHolder zzgqm;
    private List<DriveId> zzgqn;
    private com.google.android.gms.drive.zza zzgqo;
    private boolean zzgqp;

    public zzbqt(DataHolder dataHolder, List<DriveId> driveIds, com.google.android.gms.drive.zza extraInfo, boolean flag) {
        this.zzgqm = dataHolder;
        this.zzgqn = driveIds;
        this.zzgqo = extraInfo;
        this.zzgqp = flag;
    }

    @Override
    protected final void zzaj(Parcel out, int flags) {
        // Adding PARCELABLE_WRITE_RETURN_VALUE marks the DataHolder and the zza object as written
        // as a return value. The DriveId list is written without flags and does not get this
        // marker.
        int writeFlags = flags | Parcelable.PARCELABLE_WRITE_RETURN_VALUE;
        int block = zzbfp.zze(out);
        zzbfp.zza(out, 2, this.zzgqm, writeFlags, false);
        zzbfp.zzc(out, 3, this.zzgqn, false);
        zzbfp.zza(out, 4, this.zzgqo, writeFlags, false);
        zzbfp.zza(out, 5, this.zzgqp);
        zzbfp.zzai(out, block);
    }
}
