// Stand-in for the crash-reporting kit: keeps the core kit it is built with.
package com.crashlytics.android;

import com.crashlytics.android.c.l;

public final class a_2 {
    private final l core;

    public a_2() {
        this(null);
    }

    private a_2(l core) {
        this.core = core;
    }

    public static final class a_3 {
        private l core;

        public a_3 a(l core) {
            this.core = core;
            return this;
        }

        public a_2 a() {
            return new a_2(this.core);
        }
    }
}
