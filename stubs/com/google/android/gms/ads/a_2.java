// Stands in for the Play Services ad listener.
package com.google.android.gms.ads;

public abstract class a_2 {
}
