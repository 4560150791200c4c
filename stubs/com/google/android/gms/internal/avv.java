// Stands in for the Play Services ad manager behind an ad container view.
package com.google.android.gms.internal;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.d;

public final class avv {
    private a_2 adListener;
    private d[] adSizes;
    private String adUnitId;

    public final a_2 b() {
        return this.adListener;
    }

    public final d c() {
        return this.adSizes != null ? this.adSizes[0] : null;
    }

    public final String e() {
        return this.adUnitId;
    }

    public final void a(a_2 adListener) {
        this.adListener = adListener;
    }

    public final void a(d[] adSizes) {
        this.adSizes = adSizes;
    }

    public final void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
