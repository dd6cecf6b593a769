// Stand-in for Google Play services' SafeParcel writer zzbfp (not served). Each field is a header int (0xFFFF0000 | id)
// and a length int, then its payload; a null written where null is allowed is a header of length 0. An object is a
// field with the id 0x4F45 framing all of its fields. Fixed-size fields use the short header (length << 16 | id).
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzbfp {
    static final int OBJECT_ID = 0x4F45;

    private zzbfp() {
    }

    /** Opens an object; returns the position to close it at with {@link #zzai}. */
    public static int zze(Parcel out) {
        return zzag(out, OBJECT_ID);
    }

    /** Closes the object opened at {@code start}, writing its size. */
    public static void zzai(Parcel out, int start) {
        zzah(out, start);
    }

    public static void zzc(Parcel out, int id, int value) {
        zzb(out, id, 4);
        out.writeInt(value);
    }

    public static void zza(Parcel out, int id, boolean value) {
        zzb(out, id, 4);
        out.writeInt(value ? 1 : 0);
    }

    public static void zza(Parcel out, int id, long value) {
        zzb(out, id, 8);
        out.writeLong(value);
    }

    public static void zza(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            zzb(out, id, writeNull);
            return;
        }
        int start = zzag(out, id);
        out.writeString(value);
        zzah(out, start);
    }

    public static void zza(Parcel out, int id, IBinder value, boolean writeNull) {
        if (value == null) {
            zzb(out, id, writeNull);
            return;
        }
        int start = zzag(out, id);
        out.writeStrongBinder(value);
        zzah(out, start);
    }

    public static void zza(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            zzb(out, id, writeNull);
            return;
        }
        int start = zzag(out, id);
        value.writeToParcel(out, flags);
        zzah(out, start);
    }

    public static void zzb(Parcel out, int id, List<String> value, boolean writeNull) {
        if (value == null) {
            zzb(out, id, writeNull);
            return;
        }
        int start = zzag(out, id);
        out.writeStringList(value);
        zzah(out, start);
    }

    /** A list of Parcelables: its size, then for each item 0 for null or 1 and the item (as Parcel.writeTypedList). */
    public static void zzc(Parcel out, int id, List<? extends Parcelable> value, boolean writeNull) {
        if (value == null) {
            zzb(out, id, writeNull);
            return;
        }
        int start = zzag(out, id);
        out.writeInt(value.size());
        for (Parcelable item : value) {
            if (item == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                item.writeToParcel(out, 0);
            }
        }
        zzah(out, start);
    }

    private static void zzb(Parcel out, int id, boolean writeNull) {
        if (writeNull) {
            zzb(out, id, 0);
        }
    }

    private static void zzb(Parcel out, int id, int size) {
        out.writeInt(size << 16 | id);
    }

    private static int zzag(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    private static void zzah(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
