// Stands in for the Play Services Task on-failure listener.
package com.google.android.gms.c;

public interface b_2 {
    void a(Exception exception);
}
