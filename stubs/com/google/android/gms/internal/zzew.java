// Stand-in for Google Play services' AIDL parcel codecs zzew (not served): Parcelables as a 0 (null) or 1 flag and the
// object, interfaces as their binder.
package com.google.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzew {
    private zzew() {
    }

    public static void zza(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            value.writeToParcel(out, 0);
        }
    }

    public static void zza(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static <T extends Parcelable> T zza(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }
}
