/*
 * Holds one FirebaseAnalytics handle behind a lazily created singleton. getInstance(context)
 * builds the helper and fetches the analytics object once, and trackEvent logs named events
 * through that shared handle. The instance and the handle are both static, so trackEvent uses
 * whichever handle was stored, and getInstance(context) must run before the first event.
 */
package teltalia.saude.peso.dieta.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHelper {
    private static AnalyticsHelper instance;
    private static FirebaseAnalytics analytics;
    public static final Companion Companion = new Companion(null);

    private AnalyticsHelper() {
    }

    public AnalyticsHelper(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AnalyticsHelper getInstance(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            try {
                // Creation happens only on the first call, and later calls ignore the context they
                // pass. Any exception is printed, and the instance is returned even if it is still
                // null.
                if (AnalyticsHelper.getInstance() == null) {
                    AnalyticsHelper.setInstance(new AnalyticsHelper(null));
                    AnalyticsHelper.setAnalytics(FirebaseAnalytics.getInstance(context));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return AnalyticsHelper.getInstance();
        }
    }

    public static final AnalyticsHelper getInstance() {
        return instance;
    }

    public static final AnalyticsHelper getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final void setAnalytics(FirebaseAnalytics firebaseAnalytics) {
        analytics = firebaseAnalytics;
    }

    public static final void setInstance(AnalyticsHelper helper) {
        instance = helper;
    }

    public final void trackEvent(String evento) {
        Intrinsics.checkParameterIsNotNull(evento, "evento");
        try {
            Bundle bundle = new Bundle();
            // The event name is also sent as the item_name parameter.
            bundle.putString("item_name", evento);
            FirebaseAnalytics firebaseAnalytics = analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(evento, bundle);
            } else {
                // This branch runs when no getInstance(context) call has stored a handle; the
                // exception is caught below and only printed, so the event is dropped.
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
