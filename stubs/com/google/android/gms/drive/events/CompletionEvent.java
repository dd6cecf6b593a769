// Stand-in for Google Play services' Drive event com.google.android.gms.drive.events.CompletionEvent (not served): an upload completed; zzbrd carries it; no field of it is read here.
package com.google.android.gms.drive.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzbfm;
import com.google.android.gms.internal.zzbfn;
import com.google.android.gms.internal.zzbfp;

public final class CompletionEvent extends zzbfm implements DriveEvent {
    public static final Parcelable.Creator<CompletionEvent> CREATOR = zzbfn.zza(CompletionEvent::new, CompletionEvent[]::new);

    /**
     * Writes an empty object, unlike the real CompletionEvent, which writes its fields.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        zzbfp.zzai(out, zzbfp.zze(out));
    }
}
