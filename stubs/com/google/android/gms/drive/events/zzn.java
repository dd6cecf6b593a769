// Stand-in for Google Play services' Drive event com.google.android.gms.drive.events.zzn (not served): a permission changed; zzbrd carries it; no field of it is read here.
package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class zzn extends zzbfm implements DriveEvent {
    public static final Parcelable.Creator<zzn> CREATOR = zzbfn.zza(zzn::new, zzn[]::new);

    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
