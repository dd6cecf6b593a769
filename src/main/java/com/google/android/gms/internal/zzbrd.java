/*
 * Parcelable envelope for a drive event, where an int type code selects which of six event fields
 * is the real payload. zzapg returns that field as a DriveEvent. writeToParcel writes all six
 * event fields whatever the type, each under its own id, so the other fields travel with whatever
 * the constructor was given.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.DriveEvent;

public final class zzbrd extends zzbfm {
    public static final Parcelable.Creator<zzbrd> CREATOR = new zzbre();
    private int zzgdm;
    private ChangeEvent zzgqw;
    private CompletionEvent zzgqx;
    private com.google.android.gms.drive.events.zzl zzgqy;
    private com.google.android.gms.drive.events.zzb zzgqz;
    private com.google.android.gms.drive.events.zzr zzgra;
    private com.google.android.gms.drive.events.zzn zzgrb;

    zzbrd(int eventType, ChangeEvent changeEvent, CompletionEvent completionEvent,
                     com.google.android.gms.drive.events.zzl transferStateEvent,
                     com.google.android.gms.drive.events.zzb conflictEvent,
                     com.google.android.gms.drive.events.zzr deleteEvent,
                     com.google.android.gms.drive.events.zzn permissionEvent) {
        this.zzgdm = eventType;
        this.zzgqw = changeEvent;
        this.zzgqx = completionEvent;
        this.zzgqy = transferStateEvent;
        this.zzgqz = conflictEvent;
        this.zzgra = deleteEvent;
        this.zzgrb = permissionEvent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int block = zzbfp.zze(out);
        // The type code goes first under id 2; the event ids that follow are 3, 5, 6, 7, 9 and 10,
        // and must stay fixed for the reader.
        zzbfp.zzc(out, 2, this.zzgdm);
        zzbfp.zza(out, 3, this.zzgqw, flags, false);
        zzbfp.zza(out, 5, this.zzgqx, flags, false);
        zzbfp.zza(out, 6, this.zzgqy, flags, false);
        zzbfp.zza(out, 7, this.zzgqz, flags, false);
        zzbfp.zza(out, 9, this.zzgra, flags, false);
        zzbfp.zza(out, 10, this.zzgrb, flags, false);
        zzbfp.zzai(out, block);
    }

    /**
     * Maps type to field: 1 the ChangeEvent, 2 the CompletionEvent, 3 zzgqy, 4 zzgqz, 7 zzgra, 8
     * zzgrb. For example, type 7 returns zzgra, which writeToParcel stores under id 9.
     */
    public final DriveEvent zzapg() {
        switch (this.zzgdm) {
            case 1:
                return this.zzgqw;
            case 2:
                return this.zzgqx;
            case 3:
                return this.zzgqy;
            case 4:
                return this.zzgqz;
            // Types 5 and 6, and any other value such as 0 or 9, end in an IllegalStateException
            // that names the type.
            case 5:
            case 6:
            default:
                throw new IllegalStateException("Unexpected event type " + this.zzgdm);
            case 7:
                return this.zzgra;
            case 8:
                return this.zzgrb;
        }
    }
}
