// Stand-in for Google Play services' com.google.android.gms.tasks.Task (not served on Maven Central):
// a call's outcome, made already completed (a result, or a failure); its listeners run on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final boolean successful;
    private final T result;

    private Task(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(true, result);
    }

    public static <T> Task<T> forFailure() {
        return new Task<>(false, null);
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * A failed task gives null here, unlike the real Task, which throws.
     */
    public T getResult() {
        return result;
    }

    public Task<T> addOnCompleteListener(Activity activity, final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        if (successful) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }
}
