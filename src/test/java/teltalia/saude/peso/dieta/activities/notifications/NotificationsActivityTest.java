/*
 * Robolectric test of the notifications screen. It checks the five reminder rows against
 * MealReminder, then sets the first reminder's time through the time picker and turns off the
 * second reminder's checkbox. After each change it checks the row text, the MealReminder list, the
 * PreferenceStore and the single pending NotificationJob request. The helpers share global state:
 * the JobManager's requests and the PreferenceStore instance, which tearDown drops after each
 * test.
 */
package teltalia.saude.peso.dieta.activities.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.notifications.MealReminder;
import teltalia.saude.peso.dieta.notifications.NotificationJob;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

/**
 * The tall screen qualifier gives the list room to lay out all five reminder rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class NotificationsActivityTest {
    @After
    public void tearDown() {
        // Runs after each test so that this test's PreferenceStore instance is not carried into
        // the next test.
        PreferenceStore.setInstance(null);
    }

    private static JobRequest pending() {
        // The tag comes from NotificationJob, so only reminder jobs are counted.
        Set<JobRequest> requests = JobManager.instance().getAllJobRequestsForTag(NotificationJob.companion.getJobTag());
        // Exactly one request must exist, so each change has to replace the old request rather
        // than add another; zero or two requests fail here.
        assertEquals(1, requests.size());
        return requests.iterator().next();
    }

    // A new request for the reminder that now comes next.
    private static int assertRescheduled(Context context, int before) {
        JobRequest request = pending();
        // A different job id shows that the request was replaced and not left as it was.
        assertNotEquals(before, request.getJobId());
        // The extra must name the reminder that getNext picks now; the "" default turns a missing
        // extra into a failed comparison instead of a null.
        assertEquals(MealReminder.companion.getNext(context).getId(), request.getExtras().getString("notif_item_id", ""));
        return request.getJobId();
    }

    private static View row(RecyclerView list, int position, int id) {
        // Runs posted adapter and layout work first, so the holder reflects the latest change and
        // is not stale or null.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void listsRemindersAndStoresPickedTimeAndFlag() {
        Context context = RuntimeEnvironment.getApplication();
        // setup drives the activity through create, start and resume, so the list is built and
        // laid out.
        RecyclerView list = Robolectric.buildActivity(NotificationsActivity.class).setup().get().findViewById(R.id.recyclerView);
        List<MealReminder> reminders = MealReminder.companion.getAll(context);
        // Default times in row order, as shown before any edit.
        String[] times = {"08:00", "10:00", "12:30", "16:00", "19:30"};
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(reminders.get(i).getTitle(), text(row(list, i, R.id.title)));
            assertEquals(times[i], text(row(list, i, R.id.time)));
        }

        // Kept so that assertRescheduled can tell a new request from the one created at start.
        int before = pending().getJobId();
        row(list, 0, R.id.time).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // A minute ahead, breakfast becomes the next reminder.
        Calendar soon = Calendar.getInstance();
        soon.add(Calendar.MINUTE, 1);
        // Sets the picker to the hour and minute one minute from now, in 24-hour form.
        dialog.updateTime(soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Zero-padded to match the row, for example 7:05 becomes "07:05".
        String time = String.format("%02d:%02d", soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
        assertEquals(time, text(row(list, 0, R.id.time)));
        assertEquals(time, MealReminder.companion.getAll(context).get(0).getFormattedTime());
        // The picked time is stored under the reminder's id, "breakfast".
        assertEquals(time, PreferenceStore.getInstance(context).getTime("breakfast", ""));
        // The returned id becomes the baseline for the next reschedule check.
        before = assertRescheduled(context, before);

        // The recycled row must not carry the time row's checkbox listener.
        row(list, 1, R.id.checkbox).performClick();
        // One click leaves the box unchecked, so it started checked.
        assertFalse(((CheckBox) row(list, 1, R.id.checkbox)).isChecked());
        assertFalse(MealReminder.companion.getAll(context).get(1).isEnabled());

        // Disabling a reminder must also replace the pending request.
        assertRescheduled(context, before);
    }
}
