// Stand-in for Google Play services' SafeParcelable base zzbfm (not served): a Parcelable written in the SafeParcel format of zzbfp.
package com.google.android.gms.internal;

import android.os.Parcelable;

public abstract class zzbfm implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
