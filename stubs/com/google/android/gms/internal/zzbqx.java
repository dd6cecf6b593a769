// Stand-in for Google Play services' Drive response zzbqx (not served): only a parameter type of zzbqk here.
package com.google.android.gms.internal;

public final class zzbqx {
}
