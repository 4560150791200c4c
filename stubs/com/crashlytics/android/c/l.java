// Stand-in for the crash-reporting core kit: keeps the disabled flag it is built with.
package com.crashlytics.android.c;

public final class l {
    private final boolean disabled;

    private l(boolean disabled) {
        this.disabled = disabled;
    }

    public static final class a_2 {
        private boolean disabled;

        public a_2 a(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public l a() {
            return new l(this.disabled);
        }
    }
}
