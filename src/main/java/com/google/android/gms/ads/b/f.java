/*
 * Links a holder to a container view and forwards an ad object's a() value to the delegate b. The
 * view is held only by weak reference, and a shared static map, weakly keyed as well, records
 * which holder belongs to each view.
 */
package com.google.android.gms.ads.b;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.bad;
import com.google.android.gms.internal.kk;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class f {
    public static WeakHashMap<View, f> a = new WeakHashMap();
    private bad b;
    private WeakReference<View> c;

    public final void a(c_2 nativeAd) {
        View view = this.c != null ? (View)this.c.get() : null;
        if (view == null) {
            kk.e("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
        } else {
            // Only the first holder registered for a view is kept, and a later holder for the same
            // view never replaces it.
            if (!a.containsKey(view)) {
                a.put(view, this);
            }

            if (this.b != null) {
                try {
                    this.b.a((com.google.android.gms.a.a_2) nativeAd.a());
                } catch (RemoteException e) {
                    kk.b("Unable to call setNativeAd on delegate", e);
                }

            }
        }
    }
}
