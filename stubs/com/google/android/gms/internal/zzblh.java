// Stand-in for Google Play services' Drive request zzblh (not served): made by the Drive client and sent by zzbqj; it carries no fields here.
package com.google.android.gms.internal;

import android.os.Parcel;

public final class zzblh extends zzbfm {
    /**
     * Writes nothing, not even the object header a real SafeParcelable writes.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
