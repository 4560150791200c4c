/*
 * Robolectric tests of NotificationJob. scheduleNotification keeps one request under the job's tag
 * for the next enabled reminder, with the reminder's id in the "notif_item_id" extra. Running that
 * request through the job library's JobProxy.Common posts a notification for the named reminder
 * and schedules the following one. The tests also cover the case where no reminder is enabled, the
 * job creator, and how MealReminder picks the next reminder.
 */
package teltalia.saude.peso.dieta.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.evernote.android.job.v14.PlatformAlarmService;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltalia.saude.peso.dieta.activities.home.HomeActivity;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Drops this test's PreferenceStore instance so the next test does not reuse it.
        PreferenceStore.setInstance(null);
    }

    private static Set<JobRequest> pending() {
        // May be empty, unlike the helper in the activity test.
        return JobManager.instance().getAllJobRequestsForTag(NotificationJob.companion.getJobTag());
    }

    @Test
    public void scheduledJobPostsReminderAndSchedulesNext() {
        // With breakfast off, a job that ignores its extras would show the wrong reminder.
        MealReminder.companion.getAll(context).get(0).setEnabled(context, false);
        NotificationJob.companion.scheduleNotification(context);
        JobRequest scheduled = pending().iterator().next();
        // Wraps a Robolectric-built PlatformAlarmService and the scheduled id, so the library runs
        // the stored request in the test process.
        JobProxy.Common common = new JobProxy.Common(Robolectric.setupService(PlatformAlarmService.class), new JobCat("test"), scheduled.getJobId());
        assertEquals(Job.Result.SUCCESS, common.executeJobRequest(common.getPendingRequest(true, true), null));

        MealReminder reminder = null;
        for (MealReminder each : MealReminder.companion.getAll(context)) {
            // Finds the reminder named in the request's extras; if none matches, reminder stays
            // null and the next line fails.
            if (each.getId().equals(scheduled.getExtras().getString("notif_item_id", ""))) {
                reminder = each;
            }
        }
        // Breakfast is off, so an enabled match shows that the extras chose a reminder other than
        // the default first one.
        assertTrue(reminder.isEnabled());
        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        Notification notification = notifications.get(0);
        assertEquals(reminder.getNotificationTitle(), shadowOf(notification).getContentTitle().toString());
        assertEquals(reminder.getNotificationContent(), shadowOf(notification).getContentText().toString());
        // Tapping the notification opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        Set<JobRequest> next = pending();
        assertEquals(1, next.size());
        // Running the job replaced its own request with a new one.
        assertNotEquals(scheduled.getJobId(), next.iterator().next().getJobId());
    }

    @Test
    public void allRemindersOffLeavesNothingScheduled() {
        // One request already exists before this test schedules anything.
        assertEquals(1, pending().size());
        for (MealReminder reminder : MealReminder.companion.getAll(context)) {
            reminder.setEnabled(context, false);
        }
        NotificationJob.companion.scheduleNotification(context);
        // With every reminder off, scheduling removes the pending request and adds none.
        assertTrue(pending().isEmpty());
    }

    @Test
    public void creatorMakesJobsForItsTagOnly() {
        NotificationJobCreator creator = new NotificationJobCreator();
        assertTrue(creator.create(NotificationJob.companion.getJobTag()) instanceof NotificationJob);
        // Any other tag gives null, so the job library can try other creators.
        assertNull(creator.create("other"));
    }

    @Test
    public void nextIsEnabledReminderThatTriggersFirst() {
        // Minutes from now: breakfast has passed today, the sooner morning snack is off.
        int[] offsets = {-1, 1, 2, 4, 3};
        List<MealReminder> reminders = MealReminder.companion.getAll(context);
        for (int i = 0; i < offsets.length; i++) {
            Calendar time = Calendar.getInstance();
            time.add(Calendar.MINUTE, offsets[i]);
            // Times are formatted to the minute and the seconds dropped, for example 1 minute
            // before 09:15:40 gives "09:14".
            reminders.get(i).setTime(context, String.format("%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)));
        }
        // Turns off the morning snack, the sooner of the two reminders still ahead.
        reminders.get(1).setEnabled(context, false);
        // Lunch, 2 minutes ahead, is the first enabled reminder to trigger.
        assertEquals("lunch", MealReminder.companion.getNext(context).getId());
        long ahead = MealReminder.companion.getAll(context).get(0).getNextTrigger().getTime() - System.currentTimeMillis();
        // Breakfast set a minute in the past next triggers tomorrow, about 23 h 59 min ahead,
        // which falls inside the 23-to-24-hour window.
        assertTrue(ahead > 23 * 3600000L && ahead < 24 * 3600000L);
    }
}
