// Stand-in for Google Play services' Drive IEventReleaseCallback proxy zzbqq (not served): the interface on a remote binder.
package com.google.android.gms.internal;

import android.os.IBinder;

public final class zzbqq extends zzeu implements zzbqo {
    zzbqq(IBinder remote) {
        super(remote, "com.google.android.gms.drive.internal.IEventReleaseCallback");
    }
}
