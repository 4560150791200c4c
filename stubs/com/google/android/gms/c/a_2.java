// Stands in for the Play Services Task on-complete listener.
package com.google.android.gms.c;

public interface a_2<TResult> {
    void a(e<TResult> task);
}
