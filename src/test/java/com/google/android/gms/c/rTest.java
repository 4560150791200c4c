/*
 * Tests the completion rules and listener dispatch of r with plain JUnit. Each test makes a new r,
 * completes it with a value through a(...) or with an exception through b(...), and then checks
 * the getters and what further completion attempts return. Listener tests register through
 * a(executor, listener) using RecordingExecutor, so a delivery is observed only when the test runs
 * the queued commands.
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class rTest {
    // Holds posted calls until the test runs them, so a call made outside the executor shows.
    private static final class RecordingExecutor implements Executor {
        final List<Runnable> posted = new ArrayList<>();

        @Override
        public void execute(Runnable command) {
            this.posted.add(command);
        }

        void runAll() {
            // Runs the commands in the order they were posted and then clears the queue, so a
            // second runAll with nothing new posted does nothing.
            for (Runnable command : this.posted) {
                command.run();
            }
            this.posted.clear();
        }
    }

    @Test
    public void completesOnceWithResult() {
        r<String> task = new r<>();
        task.a("first");

        // After success, a() and b() are expected to return true and c() to return the given
        // value.
        assertTrue(task.a());
        assertTrue(task.b());
        assertEquals("first", task.c());
        // The b variants return false once the task is complete, while a second a(...) throws
        // IllegalStateException. In every case the first result stays.
        assertFalse(task.b("second"));
        assertFalse(task.b(new Exception("late")));
        try {
            task.a("third");
            fail("second completion accepted");
        } catch (IllegalStateException expected) {
        }
        assertEquals("first", task.c());
    }

    @Test
    public void completesOnceWithExceptionAndResultThrowsIt() {
        r<String> task = new r<>();
        Exception failure = new Exception("failed");

        // The first b(Exception) returns true and completes the task as failed.
        assertTrue(task.b(failure));
        assertFalse(task.b(new Exception("late")));
        try {
            task.a(new Exception("again"));
            fail("second completion accepted");
        } catch (IllegalStateException expected) {
        }
        // After a failure, a() is still true but b() is false, and d() returns the stored
        // exception.
        assertTrue(task.a());
        assertFalse(task.b());
        assertSame(failure, task.d());
        try {
            task.c();
            fail("no exception for a failed task");
        } catch (d thrown) {
            assertSame(failure, thrown.getCause());
        }
    }

    @Test
    public void successRunsCompleteAndSuccessListenersOnTheirExecutors() {
        r<String> task = new r<>();
        RecordingExecutor executor = new RecordingExecutor();
        List<Object> calls = new ArrayList<>();
        a_2<String> onComplete = completed -> calls.add("complete " + completed.c());
        b_2 onFailure = exception -> calls.add("failure");
        c_2<String> onSuccess = result -> calls.add("success " + result);
        task.a(executor, onComplete);
        task.a(executor, onFailure);
        task.a(executor, onSuccess);

        task.a("done");
        // Nothing has run yet, because completion only posted the listeners to the executor.
        assertTrue(calls.isEmpty());
        executor.runAll();
        // On success, the complete and success listeners run in registration order and the failure
        // listener is skipped.
        assertEquals(List.of("complete done", "success done"), calls);

        // A listener added after completion still runs, once.
        c_2<String> lateSuccess = result -> calls.add("late " + result);
        task.a(executor, lateSuccess);
        executor.runAll();
        // The second runAll finds nothing new, which shows the late listener was posted exactly
        // once.
        executor.runAll();
        assertEquals(List.of("complete done", "success done", "late done"), calls);
    }

    @Test
    public void failureRunsCompleteAndFailureListenersOnTheirExecutors() {
        r<String> task = new r<>();
        RecordingExecutor executor = new RecordingExecutor();
        Exception failure = new Exception("failed");
        List<Object> calls = new ArrayList<>();
        a_2<String> onComplete = completed -> calls.add(completed.d());
        c_2<String> onSuccess = result -> calls.add("success");
        b_2 onFailure = exception -> calls.add(exception);
        task.a(executor, onComplete);
        task.a(executor, onSuccess);
        task.a(executor, onFailure);

        task.b(failure);
        assertTrue(calls.isEmpty());
        executor.runAll();
        // The complete listener, through d(), and the failure listener each add the same
        // exception; the success listener adds nothing.
        assertEquals(List.of(failure, failure), calls);
    }
}
