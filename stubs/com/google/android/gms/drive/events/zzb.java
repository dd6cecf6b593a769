// Stand-in for Google Play services' Drive event com.google.android.gms.drive.events.zzb (not served): a conflict; zzbrd carries it; no field of it is read here.
package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class zzb extends zzbfm implements DriveEvent {
    public static final Parcelable.Creator<zzb> CREATOR = zzbfn.zza(zzb::new, zzb[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
