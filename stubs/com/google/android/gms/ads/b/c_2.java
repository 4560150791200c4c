// Stands in for the Play Services native ad.
package com.google.android.gms.ads.b;

public abstract class c_2 {
    public abstract com.google.android.gms.a.a_2 a();
}
