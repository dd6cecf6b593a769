// Stand-in for Google Play services' com.google.android.gms.drive.events.DriveEvent (not served): the type zzbrd.zzapg gives its event as.
package com.google.android.gms.drive.events;

public interface DriveEvent {
}
