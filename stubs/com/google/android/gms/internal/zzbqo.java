// Stand-in for Google Play services' Drive IEventReleaseCallback AIDL interface zzbqo (not served); none of its calls is made here.
package com.google.android.gms.internal;

import android.os.IInterface;

public interface zzbqo extends IInterface {
}
