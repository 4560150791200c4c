/*
 * Robolectric test of the settings list. It checks that the first row shows the notifications
 * title and the second shows the rate title. Clicking the first row must start
 * NotificationsActivity. Clicking the second must show a rate dialog even after the user opted out
 * and was prompted moments ago.
 */
package teltalia.saude.peso.dieta.activities.settings;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.activities.notifications.NotificationsActivity;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @After
    public void tearDown() {
        // Drops this test's PreferenceStore instance so it is not reused by later tests.
        PreferenceStore.setInstance(null);
    }

    @Test
    public void rowsOpenNotificationsAndForceTheRatePrompt() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Row order is fixed: notifications at position 0, rate at position 1.
        RecyclerView.ViewHolder notifications = recycler.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder rate = recycler.findViewHolderForAdapterPosition(1);
        assertEquals(activity.getString(R.string.notifications_title),
                ((TextView) notifications.itemView.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.rate_title),
                ((TextView) rate.itemView.findViewById(R.id.title)).getText().toString());

        // The click goes to the row's root view, which carries the listener.
        notifications.itemView.findViewById(R.id.root).performClick();
        // Robolectric records the started intent instead of opening the activity, so the test
        // reads its target class.
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Opted out and just prompted: the row still shows the prompt.
        PreferenceStore store = PreferenceStore.getInstance(activity);
        // These two writes would normally keep the prompt from showing, so a dialog appearing
        // proves the row forces it.
        store.setBoolean("rate_us", false);
        store.setDontRateTime();
        // Confirms that no dialog came from setup, so the one found later comes from the click.
        assertNull(ShadowDialog.getLatestDialog());
        rate.itemView.findViewById(R.id.root).performClick();
        // The dialog may be posted, so the looper is run before looking for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
    }
}
