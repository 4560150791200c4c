/*
 * Robolectric tests of StepActivity, which lists one day's steps for a day id passed in the
 * intent. The tests cover row titles around an ad row, saving ticks and notes, action button
 * labels, opening the meal list and font weights. start builds the activity for a day, and steps
 * reads that day's steps from StepCatalog on every call, so assertions see what was stored rather
 * than what the screen holds. row forces a layout pass before it looks up a holder, because
 * scrollToPosition alone only requests one.
 */
package teltalia.saude.peso.dieta.activities.step;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.activities.AdViewHolder;
import teltalia.saude.peso.dieta.activities.listMeals.ListMealsActivity;
import teltalia.saude.peso.dieta.components.FontButton;
import teltalia.saude.peso.dieta.components.FontTextInputEditText;
import teltalia.saude.peso.dieta.components.FontTextView;
import teltalia.saude.peso.dieta.fonts.FontWeight;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.steps.StepCatalog;
import teltalia.saude.peso.dieta.utils.AppConstants;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StepActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        PreferenceStore.setInstance(null);
    }

    private StepActivity start(long dailyStepId) {
        // The day id goes in under the AppConstants step-id key.
        Intent intent = new Intent(context, StepActivity.class).putExtra(AppConstants.Companion.getStepId(), Long.valueOf(dailyStepId));
        StepActivity activity = Robolectric.buildActivity(StepActivity.class, intent).setup().get();
        // Runs work the activity posts during setup, such as loading the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private List<Step> steps(long dailyStepId) {
        // Looks the day up by id and lists its steps again on every call, so a test sees values
        // saved after the activity started.
        return StepCatalog.Companion.items(context, DailyStepCatalog.Companion.findById(dailyStepId, context));
    }

    // Scrolls the row into view, lays the list out again and returns the row's view.
    public static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a scroll. Measuring and laying out at the list's current
        // size runs the pass now, so the holder exists when it is looked up.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(StepActivity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.recyclerView), position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static AlertDialog openNotes(StepActivity activity, int position, String note) {
        // The row's action button opens the notes dialog.
        row(activity, position).findViewById(R.id.action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.notes)).setText(note);
        return dialog;
    }

    @Test
    public void listsStepsAroundTheAdSavesTicksAndGoesUp() {
        StepActivity activity = start(2);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Seven adapter items: the day's steps plus one ad row at position 2.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(context.getString(R.string.breakfast), text(row(activity, 0), R.id.title));
        assertEquals(context.getString(R.string.morning_snack), text(row(activity, 1), R.id.title));
        // Binds position 2 so its holder can be checked.
        row(activity, 2);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof AdViewHolder);
        // The ad shifts later steps down by one, so adapter position 3 is step index 2, lunch.
        View lunch = row(activity, 3);
        assertEquals(context.getString(R.string.lunch), text(lunch, R.id.title));
        assertEquals(context.getString(R.string.add_note), text(lunch, R.id.action));

        lunch.findViewById(R.id.checkbox).performClick();
        // Only the ticked step is saved as completed; the morning snack, index 1, stays untouched.
        assertTrue(steps(2).get(2).completed);
        assertFalse(steps(2).get(1).completed);

        // The home menu item finishes the activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutADayTheListIsEmpty() {
        // The intent has no day id.
        StepActivity activity = Robolectric.buildActivity(StepActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
    }

    @Test
    public void scrollingKeepsATickedStep() {
        StepActivity activity = start(3);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Ticks the first step, then scrolls to the bottom and back in 100-pixel steps so that row
        // 0's views get recycled and bound again.
        row(list, 0).findViewById(R.id.checkbox).performClick();
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 100);
        }
        while (list.canScrollVertically(-1)) {
            list.scrollBy(0, -100);
        }
        // The rebound checkbox must show the saved tick, which the catalog confirms next.
        assertTrue(((CompoundButton) row(activity, 0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(steps(3).get(0).completed);
    }

    @Test
    public void actionButtonLabelFollowsTheStep() {
        StepActivity activity = start(1);
        // On day 1, steps 0 and 3 hide the action button, step 1 asks for measures and step 4
        // offers the meal list.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.action).getVisibility());
        View measures = row(activity, 1);
        assertEquals(View.VISIBLE, measures.findViewById(R.id.action).getVisibility());
        assertEquals(context.getString(R.string.take_measures_note), text(measures, R.id.action));
        assertEquals(View.GONE, row(activity, 3).findViewById(R.id.action).getVisibility());
        assertEquals(context.getString(R.string.show_meals), text(row(activity, 4), R.id.action));
    }

    @Test
    public void notesDialogSavesOnlyOnSaveAndTheRowShowsTheNote() {
        StepActivity activity = start(1);
        // Cancelling must not save the draft, so the notes stay "".
        openNotes(activity, 1, "rascunho").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", steps(1).get(1).notes);

        openNotes(activity, 1, "72 kg").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("72 kg", steps(1).get(1).notes);
        View measures = row(activity, 1);
        // Once a note is saved, the row shows it in the input and hides the action button.
        assertEquals(View.VISIBLE, measures.findViewById(R.id.input).getVisibility());
        assertEquals("72 kg", text(measures, R.id.input));
        assertEquals(View.GONE, measures.findViewById(R.id.action).getVisibility());
    }

    @Test
    public void prepareMenuOpensTheMealListOfTheDietDays() {
        StepActivity activity = start(1);
        // Step 4's action is the "show meals" button.
        row(activity, 4).findViewById(R.id.action).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListMealsActivity.class.getName(), intent.getComponent().getClassName());

        ListMealsActivity meals = Robolectric.buildActivity(ListMealsActivity.class, intent).setup().get();
        RecyclerView list = meals.findViewById(R.id.recyclerView);
        // One row for each of the seven diet days.
        assertEquals(7, list.getAdapter().getItemCount());
        View firstDay = row(list, 0);
        assertEquals(context.getString(R.string.firstDay), text(firstDay, R.id.title));
        // Breakfast to dinner give 13 items; the exercise item (walk_30) is left out.
        String[] lines = text(firstDay, R.id.meals).split("\n");
        // The first day's meals are joined by newlines, from whole bread first to whole toast
        // last.
        assertEquals(13, lines.length);
        assertEquals(context.getString(R.string.whole_bread), lines[0]);
        assertEquals(context.getString(R.string.whole_toast), lines[12]);
        assertEquals(context.getString(R.string.seventhDay), text(row(list, 6), R.id.title));
    }

    @Test
    public void fontWidgetsTakeTheLayoutWeightAndBookByDefault() throws Exception {
        StepActivity activity = start(1);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View step = inflater.inflate(R.layout.item_step, null);
        // The item layouts set Medium and Bold weights through attributes.
        assertEquals(FontWeight.Medium, ((FontButton) step.findViewById(R.id.action)).getWeight());
        View meals = inflater.inflate(R.layout.item_step_meals, null);
        assertEquals(FontWeight.Bold, ((FontTextView) meals.findViewById(R.id.title)).getWeight());
        FontTextInputEditText black = new FontTextInputEditText(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.weight, "Black").build());
        assertEquals(FontWeight.Black, black.getWeight());
        // With no weight attribute, the default is Book.
        assertEquals(FontWeight.Book, new FontTextView(activity, Robolectric.buildAttributeSet().build()).getWeight());
        for (FontWeight weight : FontWeight.values()) {
            // Opening each weight's font file throws IOException if the asset is missing, which
            // fails the test.
            context.getAssets().open("fonts/" + weight.getFontFileName()).close();
        }
    }
}
