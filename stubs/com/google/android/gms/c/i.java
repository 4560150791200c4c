// Stands in for the Play Services wrapper posting an on-complete listener to its executor.
package com.google.android.gms.c;

import java.util.concurrent.Executor;

final class i<TResult> implements QueuedListener<TResult> {
    private final Executor executor;
    private final a_2<TResult> listener;

    i(Executor executor, a_2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void a(e<TResult> task) {
        this.executor.execute(() -> this.listener.a(task));
    }
}
