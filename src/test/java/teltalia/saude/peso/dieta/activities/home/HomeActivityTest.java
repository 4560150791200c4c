/*
 * Drives HomeActivity under Robolectric. start builds and sets up the activity and idles the main
 * looper so the list is laid out. text reads a row's child view through StepActivityTest.row. One
 * test checks the eight day names and the intent a tap sends. The other marks a step done before
 * start and checks that erase waits for the dialog's positive button.
 */
package teltalia.saude.peso.dieta.activities.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.activities.step.StepActivity;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.utils.AppConstants;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teltalia.saude.peso.dieta.activities.step.StepActivityTest.row;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @After
    public void tearDown() {
        PreferenceStore.setInstance(null);
    }

    private static HomeActivity start() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets the RecyclerView lay out its rows, which row() reads.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(HomeActivity activity, int position, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheEightDaysAndOpensTheTappedOne() {
        HomeActivity activity = start();
        // Day names in catalog order, from the string resources the rows display.
        int[] names = {R.string.preparation, R.string.firstDay, R.string.secondDay, R.string.thirdDay,
                R.string.fourthDay, R.string.fifthDay, R.string.sixthDay, R.string.seventhDay};
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(8, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(activity.getString(names[i]), text(activity, i, R.id.name));
        }

        // Row 3 is the third diet day; the assertion below expects its id to be 4, one above its
        // position.
        row(list, 3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StepActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is read back as a Serializable and compared with a Long.
        assertEquals(Long.valueOf(4), intent.getSerializableExtra(AppConstants.Companion.getStepId()));
    }

    @Test
    public void eraseClearsProgressOnlyOnceConfirmed() {
        DailyStep preparation = DailyStepCatalog.Companion.items(RuntimeEnvironment.getApplication()).get(0);
        Step step = preparation.steps().get(0);
        step.completed = true;
        step.notes = "feito";
        step.save();
        HomeActivity activity = start();
        // One of preparation's four steps is done, so 1/4 = 0.25 shows as 25%.
        assertEquals("25%", text(activity, 0, R.id.progress));

        shadowOf(activity).clickMenuItem(R.id.erase);
        // The menu item only opens the dialog, so the step is still completed before the button is
        // pressed.
        assertTrue(preparation.steps().get(0).completed);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so that work posted by the click finishes before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Step erased = preparation.steps().get(0);
        assertFalse(erased.completed);
        assertEquals("", erased.notes);
        // The row shows 0% without restarting the activity, because the confirm callback refreshes
        // the list itself.
        assertEquals("0%", text(activity, 0, R.id.progress));
    }
}
