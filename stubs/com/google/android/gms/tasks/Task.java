// Stand-in for Google Play services tasks: a task that has already succeeded with its result.
package com.google.android.gms.tasks;

public final class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /**
     * Runs the listener inline, unlike Play services, which posts it.
     */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }

}
