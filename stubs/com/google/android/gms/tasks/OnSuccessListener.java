// Stand-in for Google Play services tasks, as the Play in-app update stand-in returns them.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);

}
