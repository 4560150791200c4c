/*
 * Application start-up: it builds a Crashlytics kit for c_2.a, installs multidex, calls h.a and
 * initActiveAndroid, and configures a notification builder from aj. It then seeds default data and
 * registers jobs through AppStartupKt and the Evernote JobManager.
 */
package teltalia.saude.peso.dieta;

import a.a.a.a.c_2;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.c.l;
import com.google.android.gms.ads.h;
import com.onesignal.aj;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.notifications.NotificationJobCreator;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        final com.crashlytics.android.a_2 crashlyticsKit = new com.crashlytics.android.a_2.a_3()
                .a(new l.a_2().a(false).a())
                .a();

        final Context context = this;
        c_2.a(context, crashlyticsKit);
        android.support.multidex.MultiDex.install(context);

        h.a(context, "ca-app-pub-0000000000000000~0000000000");

        ContextUtilsKt.initActiveAndroid(this);

        c_2.a(context, new com.crashlytics.android.a_2());

        aj
                    .b(context)
                    .a(aj.l.Notification)
                    .a(true)
                    .a();

        // Default steps are seeded first, so refreshActionSteps can later read them.
        AppStartupKt.initDefaultSteps(this);
        // The job creator is registered before initDefaultTasks schedules the notification job.
        com.evernote.android.job.JobManager.create(context).addJobCreator(new NotificationJobCreator());
        AppStartupKt.initDefaultTasks(this);
        AppStartupKt.refreshActionSteps(this);
    }


}
