// Stand-in for the ads setup entry point: starts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    public static void a(Context context, String appId) {
    }
}
