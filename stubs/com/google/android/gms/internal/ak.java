// Stands in for the Play Services internal class marker annotation.
package com.google.android.gms.internal;

public @interface ak {
}
