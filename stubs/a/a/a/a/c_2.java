// Stand-in for the crash-reporting setup entry point: keeps the kits it is given and reports nothing.
package a.a.a.a;

import android.content.Context;

public final class c_2 {
    private static Object[] kits;

    public static void a(Context context, Object... kits) {
        c_2.kits = kits;
    }
}
