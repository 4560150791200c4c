// Stands in for the Play Services queue of listeners waiting for a Task to complete.
package com.google.android.gms.c;

import java.util.ArrayList;
import java.util.List;

final class p<TResult> {
    private final List<QueuedListener<TResult>> queue = new ArrayList<>();

    final void a(QueuedListener<TResult> listener) {
        synchronized (this.queue) {
            this.queue.add(listener);
        }
    }

    final void a(e<TResult> task) {
        List<QueuedListener<TResult>> listeners;
        synchronized (this.queue) {
            listeners = new ArrayList<>(this.queue);
            this.queue.clear();
        }
        for (QueuedListener<TResult> listener : listeners) {
            listener.a(task);
        }
    }
}
