// Stand-in for Google Play services' Task (com.google.android.gms.tasks, not served by Maven
// Central), written from the app's callers: a task that is already complete with its result.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** The task is complete, so the listener gets the result at once. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
