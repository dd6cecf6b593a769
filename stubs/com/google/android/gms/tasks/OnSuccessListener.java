// Stand-in for Google Play services' com.google.android.gms.tasks.OnSuccessListener (not served on Maven Central):
// given a task's result when the task succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
