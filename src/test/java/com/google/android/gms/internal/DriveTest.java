/*
 * Tests classes in this package against in-process fakes under Robolectric. In driveServiceProxy
 * each call goes through zzbqj to the local Service binder. Its onTransact records the transaction
 * code, checks the parcel against the values send supplied and writes a reply, and send then
 * asserts the code. The other tests round-trip each parcelable through a Parcel and its CREATOR,
 * comparing fields by reflection, and check how zzbrd picks an event by type and how zzbqp.zzao
 * turns a binder into a callback. Every call shares Service's expected and fail fields, so the
 * order of calls matters.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.IntentSender;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.CompletionEvent;
import com.google.android.gms.drive.events.DriveEvent;
import com.google.android.gms.drive.events.zzb;
import com.google.android.gms.drive.events.zzl;
import com.google.android.gms.drive.events.zzn;
import com.google.android.gms.drive.events.zzr;
import com.google.android.gms.drive.metadata.internal.MetadataBundle;
import com.google.android.gms.drive.zza;
import com.google.android.gms.drive.zzc;
import com.google.android.gms.drive.zzi;
import com.google.android.gms.drive.zzv;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    /**
     * Binders behind the callback and listener stubs; the service compares the strong binders it
     * reads against these exact objects.
     */
    private final IBinder cbBinder = new Binder();
    private final IBinder listenerBinder = new Binder();
    private final zzbqk cb = binderOf(zzbqk.class, cbBinder);
    private final zzbqm listener = binderOf(zzbqm.class, listenerBinder);
    /**
     * The service returns this sender for codes 10 and 11, so the test can compare the proxy's
     * result with it.
     */
    private final IntentSender sender = new IntentSender(new Binder());
    private final Service service = new Service();
    /**
     * The proxy talks straight to a local Binder, so each call runs Service.onTransact on the test
     * thread before it returns.
     */
    private final zzbqj proxy = new zzbqj(service);

    /** The Drive service: checks each transaction's parcel against {@code expected}, replies for codes 7, 10, 11. */
    private final class Service extends Binder {
        /**
         * code holds the last transaction seen, expected holds the values the next parcel must
         * carry in order, and fail makes replies carry an exception.
         */
        int code;
        Object[] expected;
        boolean fail;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // Fails unless the proxy wrote this interface token first; enforceInterface throws on
            // a mismatch.
            data.enforceInterface("com.google.android.gms.drive.internal.IDriveService");
            // An Integer entry is read as an int, a null entry as a string that must come back
            // null, and anything else as a strong binder; for example (1, cbBinder) expects the
            // int 1 and then the callback's binder.
            for (Object e : expected) {
                assertEquals(e, e instanceof Integer ? data.readInt() : e == null ? data.readString() : data.readStrongBinder());
            }
            // Nothing may follow the expected values, so an extra or a missing argument fails
            // here.
            assertEquals(0, data.dataAvail());
            // A failing call still has its parcel checked first; the exception written here makes
            // the proxy throw it back to the caller.
            if (fail) {
                reply.writeException(new IllegalStateException("busy"));
                return true;
            }
            reply.writeNoException();
            // Only these codes return a value: the int 1 followed by a zzbpw for code 7, or by the
            // IntentSender for codes 10 and 11.
            if (code == 7 || code == 10 || code == 11) {
                reply.writeInt(1);
                (code == 7 ? new zzbpw() : sender).writeToParcel(reply, 0);
            }
            return true;
        }
    }

    /**
     * The stub's asBinder returns the given binder and every other method returns null, so only
     * asBinder may be relied on.
     */
    private static <T> T binderOf(Class<T> type, IBinder binder) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (self, m, args) -> m.getName().equals("asBinder") ? binder : null));
    }

    private void send(int code, ThrowingRunnable call, Object... expected) throws Throwable {
        // No transaction uses code -1, so a call that sends nothing fails the final check instead
        // of passing on the code left by the previous send.
        service.code = -1;
        service.expected = expected;
        call.run();
        assertEquals(code, service.code);
    }

    /** Each request is one transaction (token, code, request, callbacks); 7, 10, 11 return the reply. */
    @Test
    public void driveServiceProxy() throws Throwable {
        // Arguments are the transaction code, the call, then the values the parcel must hold; a
        // null request sends the int 0 where the others send 1.
        send(1, () -> proxy.zza(new zzbqe(), cb), 1, cbBinder);
        send(1, () -> proxy.zza((zzbqe) null, cb), 0, cbBinder);
        send(2, () -> proxy.zza(new zzbse(), cb), 1, cbBinder);
        send(3, () -> proxy.zza(new zzbst(), cb), 1, cbBinder);
        send(4, () -> proxy.zza(new zzble(), cb), 1, cbBinder);
        send(5, () -> proxy.zza(new zzblj(), cb), 1, cbBinder);
        send(6, () -> proxy.zza(new zzbll(), cb), 1, cbBinder);
        send(7, () -> assertTrue(proxy.zza(new zzbrx(), cb) instanceof zzbpw), 1, cbBinder);
        send(8, () -> proxy.zza(new zzblb(), cb), 1, cbBinder);
        // Codes 9 and 35 carry only the callback binder; codes 10, 11 and 16 carry no callback.
        send(9, () -> proxy.zza(cb), cbBinder);
        send(10, () -> assertEquals(sender, proxy.zza(new zzbsa())), 1);
        send(11, () -> assertEquals(sender, proxy.zza(new zzblh())), 1);
        send(13, () -> proxy.zza(new zzbqr(), cb), 1, cbBinder);
        // Listener calls put the listener binder after the int and before the callback, with a
        // string slot between them that must read back as null.
        send(14, () -> proxy.zza(new zzbkw(), listener, "tag", cb), 1, listenerBinder, null, cbBinder);
        send(15, () -> proxy.zza(new zzbsg(), listener, "tag", cb), 1, listenerBinder, null, cbBinder);
        send(16, () -> proxy.zza(new zzblq()), 1);
        send(17, () -> proxy.zza(new zzbsp(), cb), 1, cbBinder);
        send(18, () -> proxy.zza(new zzbkz(), cb), 1, cbBinder);
        send(24, () -> proxy.zza(new zzblo(), cb), 1, cbBinder);
        send(28, () -> proxy.zza(new zzbsk(), cb), 1, cbBinder);
        send(35, () -> proxy.zzb(cb), cbBinder);
        send(36, () -> proxy.zza(new zzbsi(), cb), 1, cbBinder);
        send(38, () -> proxy.zza(new zzbsr(), cb), 1, cbBinder);
        // From here every reply is an exception, so these steps must stay last; the code is still
        // recorded because onTransact stores it before it checks fail.
        service.fail = true;
        send(9, () -> assertThrows(IllegalStateException.class, () -> proxy.zza(cb)), cbBinder);
        send(10, () -> assertThrows(IllegalStateException.class, () -> proxy.zza(new zzbsa())), 1);
    }

    /** Each parcelable's CREATOR reads back what its writeToParcel wrote. */
    @Test
    public void parcelablesReadBack() throws Exception {
        // assertSameValue expects to read this text through each file descriptor that comes back.
        File file = File.createTempFile("drive", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), "contents".getBytes());
        List<Parcelable> all = Arrays.asList(
                new zzbqg(Arrays.asList(new zzv(), new zzv()), 7),
                new zzbqt(new DataHolder(), Arrays.asList(new DriveId(), new DriveId()), new zza(), true),
                new zzbqv(new zzc(), true),
                new zzbqz(1L << 40, -5L, 9, Arrays.asList(new zzi())),
                new zzbrb(new DriveId()),
                new zzbrd(8, new ChangeEvent(), new CompletionEvent(), new zzl(), new zzb(), new zzr(), new zzn()),
                new zzbrf(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)),
                new zzbrh(new DataHolder(), true),
                new zzbrj(new DataHolder()),
                new zzbrl(true),
                new zzbrm(new MetadataBundle()),
                new zzbro(new zzbsc()),
                new zzbrr(Arrays.asList("a", "b")),
                new zzbrt(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), new Binder(), "token"));
        for (Parcelable original : all) {
            Parcel parcel = Parcel.obtain();
            original.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Object back = ((Parcelable.Creator<?>) original.getClass().getField("CREATOR").get(null)).createFromParcel(parcel);
            // The reader must stop exactly where the writer ended; the class name in the message
            // tells which parcelable read too much or too little.
            assertEquals(original.getClass().getSimpleName(), parcel.dataSize(), parcel.dataPosition());
            assertSameValue(original, back);
            parcel.recycle();
        }
    }

    /** Same class and field values; a file descriptor (closed by writing it) must read the file. */
    private static void assertSameValue(Object expected, Object actual) throws Exception {
        // Only the descriptor that came back is read; the original is not compared.
        if (expected instanceof ParcelFileDescriptor) {
            try (FileInputStream in = new ParcelFileDescriptor.AutoCloseInputStream((ParcelFileDescriptor) actual)) {
                assertEquals("contents", new String(in.readAllBytes()));
            }
        } else if (expected instanceof List) {
            assertEquals(((List<?>) expected).size(), ((List<?>) actual).size());
            for (int i = 0; i < ((List<?>) expected).size(); i++) {
                assertSameValue(((List<?>) expected).get(i), ((List<?>) actual).get(i));
            }
        } else if (expected != null && expected.getClass().getName().startsWith("com.google.android.gms.")) {
            assertSame(expected.getClass(), actual.getClass());
            for (Field f : expected.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    assertSameValue(f.get(expected), f.get(actual));
                }
            }
        } else {
            assertEquals(expected, actual);
        }
    }

    /** zzbrd gives the event of its type, and throws for any other type. */
    @Test
    public void eventByType() {
        ChangeEvent change = new ChangeEvent();
        CompletionEvent completion = new CompletionEvent();
        zzl transfer = new zzl();
        zzb conflict = new zzb();
        zzr delete = new zzr();
        zzn permission = new zzn();
        // The index is the type given to zzbrd: types 1, 2, 3, 4, 7 and 8 must return the matching
        // object, and types 0, 5, 6 and 9 must throw; for example, type 7 must give back delete,
        // the sixth constructor argument.
        DriveEvent[] byType = {null, change, completion, transfer, conflict, null, null, delete, permission, null};
        for (int type = 0; type < byType.length; type++) {
            zzbrd holder = new zzbrd(type, change, completion, transfer, conflict, delete, permission);
            if (byType[type] != null) {
                assertSame(byType[type], holder.zzapg());
            } else {
                assertThrows(IllegalStateException.class, holder::zzapg);
            }
        }
    }

    /** Null for null, the local callback object, else a proxy on the binder. */
    @Test
    public void eventReleaseCallback() {
        assertNull(zzbqp.zzao(null));
        zzbqp local = new zzbqp() {
        };
        assertSame(local, zzbqp.zzao(local));
        Binder remote = new Binder();
        Binder otherLocal = new Binder();
        // This binder answers queryLocalInterface with a lambda rather than a zzbqp, so zzao is
        // expected to wrap it in zzbqq just like the remote binder.
        otherLocal.attachInterface(() -> otherLocal, "com.google.android.gms.drive.internal.IEventReleaseCallback");
        for (Binder binder : new Binder[] {remote, otherLocal}) {
            IInterface callback = zzbqp.zzao(binder);
            assertTrue(callback instanceof zzbqq);
            assertSame(binder, callback.asBinder());
        }
    }
}
