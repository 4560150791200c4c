// Stands in for the Play Services Task on-success listener.
package com.google.android.gms.c;

public interface c_2<TResult> {
    void a(TResult result);
}
