// Stand-in for Google Play services' Drive IEventCallback AIDL interface zzbqm (not served): the listener zzbqj sends as a binder.
package com.google.android.gms.internal;

import android.os.IInterface;

public interface zzbqm extends IInterface {
}
