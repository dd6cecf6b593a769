// Stand-in for Google Play services' Drive request zzbsg (not served): made by the Drive client and sent by zzbqj; it carries no fields here.
package com.google.android.gms.internal;

import android.os.Parcel;

public final class zzbsg extends zzbfm {
    /**
     * Writes nothing, not even a header; the real request writes its fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
