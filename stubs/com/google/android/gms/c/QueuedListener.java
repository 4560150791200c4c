// Stands in for the Play Services interface of listeners waiting in a Task's queue.
package com.google.android.gms.c;

interface QueuedListener<TResult> {
    void a(e<TResult> task);
}
