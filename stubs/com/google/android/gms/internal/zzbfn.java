// Stand-in for Google Play services' SafeParcel reader zzbfn (not served): reads the format zzbfp writes. A CREATOR
// takes the object's end from zzd, then reads each field's header (zzcq), picks by its id (zzgn), reads or skips
// (zzb) it, and checks it ended at the object's end (zzaf). A field read always leaves the parcel at its end.
package com.google.android.gms.internal;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class zzbfn {
    private zzbfn() {
    }

    /** Reads an object's header; returns the position where the object ends. */
    public static int zzd(Parcel in) {
        int header = zzcq(in);
        int size = zza(in, header);
        int start = in.dataPosition();
        if (zzgn(header) != zzbfp.OBJECT_ID) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (size < 0 || end > in.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Reads a field's header. */
    public static int zzcq(Parcel in) {
        return in.readInt();
    }

    /** The field id of a header. */
    public static int zzgn(int header) {
        return header & 0xFFFF;
    }

    /** Reads the size of the field whose header was just read. */
    public static int zza(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 & 0xFFFF : in.readInt();
    }

    /** Skips a field. */
    public static void zzb(Parcel in, int header) {
        int size = zza(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    public static int zzg(Parcel in, int header) {
        zza(in, header, 4);
        return in.readInt();
    }

    public static boolean zzc(Parcel in, int header) {
        zza(in, header, 4);
        return in.readInt() != 0;
    }

    public static long zzi(Parcel in, int header) {
        zza(in, header, 8);
        return in.readLong();
    }

    public static String zzq(Parcel in, int header) {
        return zzd(in, header, Parcel::readString);
    }

    public static IBinder zzr(Parcel in, int header) {
        return zzd(in, header, Parcel::readStrongBinder);
    }

    public static <T extends Parcelable> T zza(Parcel in, int header, Parcelable.Creator<T> creator) {
        return zzd(in, header, creator::createFromParcel);
    }

    public static ArrayList<String> zzac(Parcel in, int header) {
        return zzd(in, header, Parcel::createStringArrayList);
    }

    public static <T> ArrayList<T> zzc(Parcel in, int header, Parcelable.Creator<T> creator) {
        return zzd(in, header, p -> p.createTypedArrayList(creator));
    }

    /** Checks that the object was read up to its end. */
    public static void zzaf(Parcel in, int end) {
        if (in.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    /** The CREATOR of an object none of whose fields are read: it skips them all. */
    public static <T> Parcelable.Creator<T> zza(Supplier<T> factory, IntFunction<T[]> arrays) {
        // Every field is skipped and dropped, unlike the real CREATORs, which read them into the
        // object.
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                int end = zzd(in);
                while (in.dataPosition() < end) {
                    zzb(in, zzcq(in));
                }
                zzaf(in, end);
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }

    private static void zza(Parcel in, int header, int expected) {
        int size = zza(in, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    /** A variable-size field: null when its size is 0, else read by {@code reader}; the parcel is left at its end. */
    private static <T> T zzd(Parcel in, int header, Function<Parcel, T> reader) {
        int size = zza(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(in);
        in.setDataPosition(start + size);
        return value;
    }
}
