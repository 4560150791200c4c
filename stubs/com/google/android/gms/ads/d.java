// Stands in for the Play Services ad size.
package com.google.android.gms.ads;

import android.content.Context;

public final class d {
    private final int widthDp;
    private final int heightDp;

    public d(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public final int b(Context context) {
        return toPixels(context, this.widthDp);
    }

    public final int a(Context context) {
        return toPixels(context, this.heightDp);
    }

    private static int toPixels(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
