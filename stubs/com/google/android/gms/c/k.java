// Stands in for the Play Services wrapper posting an on-failure listener to its executor.
package com.google.android.gms.c;

import java.util.concurrent.Executor;

final class k<TResult> implements QueuedListener<TResult> {
    private final Executor executor;
    private final b_2 listener;

    k(Executor executor, b_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void a(e<TResult> task) {
        if (!task.b()) {
            this.executor.execute(() -> this.listener.a(task.d()));
        }
    }
}
