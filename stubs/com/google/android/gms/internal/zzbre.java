// Stand-in for Google Play services' Drive CREATOR zzbre (not served): reads back what zzbrd.writeToParcel writes.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.CompletionEvent;

public final class zzbre implements Parcelable.Creator<zzbrd> {
    @Override
    public zzbrd createFromParcel(Parcel in) {
        int end = zzbfn.zzd(in);
        int eventType = 0;
        ChangeEvent changeEvent = null;
        CompletionEvent completionEvent = null;
        com.google.android.gms.drive.events.zzl transferStateEvent = null;
        com.google.android.gms.drive.events.zzb conflictEvent = null;
        com.google.android.gms.drive.events.zzr deleteEvent = null;
        com.google.android.gms.drive.events.zzn permissionEvent = null;
        while (in.dataPosition() < end) {
            int header = zzbfn.zzcq(in);
            switch (zzbfn.zzgn(header)) {
                case 2:
                    eventType = zzbfn.zzg(in, header);
                    break;
                case 3:
                    changeEvent = zzbfn.zza(in, header, ChangeEvent.CREATOR);
                    break;
                case 5:
                    completionEvent = zzbfn.zza(in, header, CompletionEvent.CREATOR);
                    break;
                case 6:
                    transferStateEvent = zzbfn.zza(in, header, com.google.android.gms.drive.events.zzl.CREATOR);
                    break;
                case 7:
                    conflictEvent = zzbfn.zza(in, header, com.google.android.gms.drive.events.zzb.CREATOR);
                    break;
                case 9:
                    deleteEvent = zzbfn.zza(in, header, com.google.android.gms.drive.events.zzr.CREATOR);
                    break;
                case 10:
                    permissionEvent = zzbfn.zza(in, header, com.google.android.gms.drive.events.zzn.CREATOR);
                    break;
                default:
                    zzbfn.zzb(in, header);
            }
        }
        zzbfn.zzaf(in, end);
        return new zzbrd(eventType, changeEvent, completionEvent, transferStateEvent, conflictEvent, deleteEvent, permissionEvent);
    }

    @Override
    public zzbrd[] newArray(int size) {
        return new zzbrd[size];
    }
}
