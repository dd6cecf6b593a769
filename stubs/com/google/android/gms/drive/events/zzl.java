// Stand-in for Google Play services' Drive event com.google.android.gms.drive.events.zzl (not served): a transfer state changed; zzbrd carries it; no field of it is read here.
package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class zzl extends zzbfm implements DriveEvent {
    public static final Parcelable.Creator<zzl> CREATOR = zzbfn.zza(zzl::new, zzl[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
