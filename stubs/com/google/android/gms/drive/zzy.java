// Stand-in for Google Play services' Drive com.google.android.gms.drive.zzy (not served): a SafeParcelable that writes itself through zzaj.
package com.google.android.gms.drive;

import android.os.Parcel;

import com.google.android.gms.internal.zzbfm;

public abstract class zzy extends zzbfm {
    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzaj(out, flags);
    }

    protected abstract void zzaj(Parcel out, int flags);
}
