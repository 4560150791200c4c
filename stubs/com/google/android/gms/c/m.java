// Stands in for the Play Services wrapper posting an on-success listener to its executor.
package com.google.android.gms.c;

import java.util.concurrent.Executor;

final class m<TResult> implements QueuedListener<TResult> {
    private final Executor executor;
    private final c_2<? super TResult> listener;

    m(Executor executor, c_2<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void a(e<TResult> task) {
        if (task.b()) {
            this.executor.execute(() -> this.listener.a(task.c()));
        }
    }
}
