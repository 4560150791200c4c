// Stands in for the Play Services ads logger.
package com.google.android.gms.internal;

import android.util.Log;

public final class kk {
    private static final String TAG = "Ads";

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void b(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
