// Stand-in for Google Play services' com.google.android.gms.drive.DriveId (not served): a Drive file's id, in zzbqt's list and zzbrb; no field of it is read here.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class DriveId extends zzbfm {
    public static final Parcelable.Creator<DriveId> CREATOR = zzbfn.zza(DriveId::new, DriveId[]::new);

    /**
     * Writes an empty object, unlike the real DriveId, which writes its ids.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
