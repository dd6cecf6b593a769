// Stand-in for Google Play services' com.google.android.gms.common.data.DataHolder (not served): the rows zzbqt, zzbrh and zzbrj carry; no field of it is read here.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class DataHolder extends zzbfm {
    public static final Parcelable.Creator<DataHolder> CREATOR = zzbfn.zza(DataHolder::new, DataHolder[]::new);

    /**
     * Writes an empty object, unlike the real DataHolder, which writes its rows.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
