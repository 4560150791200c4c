/*
 * Robolectric tests of the rate prompt, run through rateIfDue on a SettingsActivity. The last
 * prompt time lives under "dont_rate_time" in the default shared preferences, and dayPasses moves
 * it 25 hours back so the next check is due. The tests cover the analytics log line, rating (which
 * stops prompts and opens the store) and the first check, which only stores the time. They also
 * cover declining: each refusal counts, and the third prompt offers a checkbox to stop asking.
 */
package teltalia.saude.peso.dieta.dialogs;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.activities.settings.SettingsActivity;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private Application application;
    private SettingsActivity activity;
    private PreferenceStore store;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The store is read from the activity and later checked against what the dialog buttons
        // wrote.
        store = PreferenceStore.getInstance(activity);
    }

    @After
    public void tearDown() {
        // Drops this test's PreferenceStore instance so its counts and flags do not reach the next
        // test.
        PreferenceStore.setInstance(null);
    }

    private AlertDialog prompt() {
        RateDialogKt.rateIfDue(activity, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog may be one shown earlier, so tests use assertSame to show that no new
        // prompt appeared.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Button handlers may post work, so the looper runs before the store is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void dayPasses() {
        PreferenceManager.getDefaultSharedPreferences(application).edit()
                .putLong("dont_rate_time", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
    }

    @Test
    public void showingThePromptLogsItsEvent() {
        dayPasses();
        prompt();
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // Accumulates over every line logged under the FirebaseAnalytics tag, so the event may
            // appear anywhere in the list.
            logged |= item.msg.equals("RATE_APP_SHOWN item_name=RATE_APP_SHOWN");
        }
        assertTrue(logged);
    }

    @Test
    public void ratingStopsPromptsAndOpensTheStore() {
        ContextUtilsKt.showRateDialogIfPossible(application, true);
        // Called with the application, this shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        dayPasses();
        AlertDialog dialog = prompt();
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // Rating writes rate_us as false.
        assertFalse(store.getBoolean("rate_us", true));
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link carries the app's package name.
        assertEquals("market://details?id=teltalia.saude.peso.dieta", intent.getDataString());

        dayPasses();
        // After rating, a due check shows no new dialog.
        assertSame(dialog, prompt());
    }

    @Test
    public void firstCheckOnlyStoresTheTimeThenDecliningOffersToStopAsking() {
        // The first check shows nothing and only records the current time.
        assertNull(prompt());
        assertTrue(store.getDontRateTime() > 0);

        dayPasses();
        AlertDialog first = prompt();
        // The stop-asking checkbox is hidden on early prompts.
        assertEquals(View.GONE, first.findViewById(R.id.checkbox).getVisibility());
        click(first, DialogInterface.BUTTON_NEGATIVE);
        // Each refusal raises the count by one.
        assertEquals(1, store.getDontRateCount());
        // Right after a refusal, no new prompt appears until another day has passed.
        assertSame(first, prompt());

        dayPasses();
        AlertDialog second = prompt();
        assertNotSame(first, second);
        assertEquals(View.GONE, second.findViewById(R.id.checkbox).getVisibility());
        click(second, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, store.getDontRateCount());

        dayPasses();
        AlertDialog third = prompt();
        assertNotSame(second, third);
        CheckBox checkBox = third.findViewById(R.id.checkbox);
        // On the third prompt, after two refusals, the checkbox is shown.
        assertEquals(View.VISIBLE, checkBox.getVisibility());
        checkBox.setChecked(true);
        click(third, DialogInterface.BUTTON_NEGATIVE);
        // Declining with the box checked turns rate_us off, so later checks show nothing.
        assertFalse(store.getBoolean("rate_us", true));

        dayPasses();
        assertSame(third, prompt());
    }
}
