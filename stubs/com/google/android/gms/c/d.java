// Stands in for the Play Services exception thrown when reading the result of a failed Task.
package com.google.android.gms.c;

public final class d extends RuntimeException {
    public d(Throwable cause) {
        super(cause);
    }
}
