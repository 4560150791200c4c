// Stand-in for the push-notification setup entry point: accepts the settings and registers nothing.
package com.onesignal;

import android.content.Context;

public final class aj {
    // How a message that arrives while the app is open is shown.
    public enum l {
        Notification
    }

    public static Builder b(Context context) {
        return new Builder();
    }

    public static final class Builder {
        public Builder a(l displayOption) {
            return this;
        }

        public Builder a(boolean flag) {
            return this;
        }

        public void a() {
        }
    }
}
