// Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener (not served on Maven Central):
// told when a task has completed, successfully or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
