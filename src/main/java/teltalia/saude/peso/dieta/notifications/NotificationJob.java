/*
 * A scheduled background job that posts one meal reminder notification and then plans the next
 * one. scheduleNotification cancels every job under jobTag, asks MealReminder for the next
 * reminder, and books one exact job for its trigger time with the reminder id in the extras. When
 * that job runs, onRunJob reads the id back, shows the matching reminder through
 * NotificationHelper, and calls scheduleNotification again, so one pending job at a time forms a
 * chain. NotificationJobCreator turns the tag back into a NotificationJob.
 */
package teltalia.saude.peso.dieta.notifications;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import java.util.Date;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

import teltalia.saude.peso.dieta.activities.home.HomeActivity;
import teltalia.saude.peso.dieta.dialogs.RandomRangeKt;

public final class NotificationJob extends Job {

    @NotNull
    private static String jobTag;

    @NotNull
    @Override
    protected Job.Result onRunJob(@NotNull Job.Params params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // If the extra is missing, id is "" and showNotification finds no reminder with that id.
        String id = params.getExtras().getString("notif_item_id", "");
        Intrinsics.checkExpressionValueIsNotNull(id, "params.extras.getString(notif_item_id, \"\")");
        // Runs before rescheduling; if showNotification throws, this run ends without booking the
        // next job.
        showNotification(context, id);
        NotificationJob.companion.scheduleNotification(context);
        return Job.Result.SUCCESS;
    }

    private final void showNotification(Context context, String id) {
        // Takes the first reminder whose id equals the stored one; no match throws
        // NoSuchElementException.
        for (MealReminder reminder : MealReminder.companion.getAll(context)) {
            if (Intrinsics.areEqual(reminder.getId(), id)) {
                String title = reminder.getNotificationTitle();
                String content = reminder.getNotificationContent();
                // A random id from 0 to 9998 (the range end is excluded), so separate runs usually
                // post separate notifications instead of updating one.
                int notificationId = RandomRangeKt.randomInRange(new kotlin.ranges.IntRange(0, 9999));
                // Tapping the notification opens HomeActivity.
                Intent homeIntent = new Intent(context, HomeActivity.class);
                NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                Intrinsics.checkExpressionValueIsNotNull(content, "content");
                notificationHelper.showNotification(context, notificationId, homeIntent, title, content);
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    @NotNull
    public static final String getJobTag() {
        return jobTag;
    }

    static {
        jobTag = "NotifictionJob";
    }

    public static final class Companion {

        @NotNull
        public final String getJobTag() {
            return NotificationJob.getJobTag();
        }

        private Companion() {
        }

        public final void scheduleNotification(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Cancelling first keeps only one pending job, and also clears the chain when the next
            // reminder is disabled and the method returns.
            JobManager.instance().cancelAllForTag(this.getJobTag());
            MealReminder next = MealReminder.companion.getNext(context);
            if (!next.isEnabled()) {
                return;
            }
            long triggerTimeMillis = next.getNextTrigger().getTime();
            long currentTimeMillis = new Date().getTime();
            PersistableBundleCompat extras = new PersistableBundleCompat();
            extras.putString("notif_item_id", next.getId());
            // Example: a trigger at 08:00 with now at 07:30 gives 1,800,000 ms, so the job is due
            // in 30 minutes.
            long millisDiff = triggerTimeMillis - currentTimeMillis;
            if (millisDiff < 0) {
                // Trigger time already passed: look up the next reminder again.
                this.scheduleNotification(context);
                return;
            }
            // setExact runs the job at that delay rather than in a time window.
            new JobRequest.Builder(NotificationJob.companion.getJobTag()).setExact(millisDiff).setExtras(extras).build().schedule();
        }
    }

    public static final Companion companion = new Companion();

}
