/*
 * Checks the plan data that App sets up at start: eight days with their steps and items, one
 * reminder job, localized texts, progress and erase, and action flags. Each test uses the
 * application Robolectric creates, so the first assertions see what start-up produced. tearDown
 * resets the PreferenceStore instance so one test's store does not carry into the next. The titles
 * and names helpers map lists to their keys for compact comparisons.
 */
package teltalia.saude.peso.dieta;

import com.activeandroid.query.Select;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.models.StepItem;
import teltalia.saude.peso.dieta.notifications.NotificationJob;
import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.steps.StepCatalog;
import teltalia.saude.peso.dieta.steps.StepItemCatalog;
import teltalia.saude.peso.dieta.steps2.ActivityType;
import teltalia.saude.peso.dieta.steps2.StepGroup;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlanDataTest {
    /**
     * Cast to App so that onCreate can be called a second time in the first test.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Resets the shared store reference through setInstance after every test.
        PreferenceStore.setInstance(null);
    }

    @Test
    public void startCreatesPlanAndFirstReminderOnce() {
        List<DailyStep> days = DailyStepCatalog.Companion.items(app);
        // Index 0 is the preparation day and indexes 1 to 7 are the seven diet days, eight in all.
        assertEquals(8, days.size());
        assertEquals("preparation", days.get(0).name);
        assertEquals(StepGroup.Preparation, days.get(0).getType());
        assertEquals("seventhDay", days.get(7).name);
        assertEquals(StepGroup.Diet, days.get(7).getType());

        List<Step> preparation = days.get(0).steps();
        // title and description hold resource keys here; realTitle and realDescription hold the
        // localized text.
        assertEquals(Arrays.asList("take_decision", "take_measures", "observe_appointment_schedule", "prepare_menu"), titles(preparation));
        assertEquals("take_measures_description", preparation.get(1).description);
        assertEquals(Arrays.asList("measure_weight", "measure_waist", "measure_hips"), names(preparation.get(1).stepItems()));
        // The decision step has no items.
        assertTrue(preparation.get(0).stepItems().isEmpty());

        // Diet day keys follow the day: day 1 reads the "_0" arrays, day 2 the "_1" arrays.
        List<Step> firstDay = days.get(1).steps();
        assertEquals(Arrays.asList("breakfast", "morning_snack", "lunch", "afternoon_snack", "dinner", "exercise"), titles(firstDay));
        assertEquals(ActivityType.Meal, firstDay.get(0).getType());
        assertEquals(ActivityType.Exercise, firstDay.get(5).getType());
        assertEquals(Arrays.asList("whole_bread", "white_cheese", "black_coffee"), names(firstDay.get(0).stepItems()));
        List<Step> secondDay = days.get(2).steps();
        assertEquals("", secondDay.get(1).description);
        assertEquals(Arrays.asList("oatmeal", "banana", "skim_milk"), names(secondDay.get(0).stepItems()));
        assertEquals("rest_description", days.get(7).steps().get(5).description);
        // Four preparation steps plus six steps for each of seven diet days gives 4 + 42 = 46, the
        // same denominator used in the progress test.
        assertEquals(4 + 7 * 6, StepCatalog.Companion.items(app).size());

        String tag = NotificationJob.companion.getJobTag();
        Set<JobRequest> reminders = JobManager.instance().getAllJobRequestsForTag(tag);
        // Exactly one job with the reminder tag exists after start-up.
        assertEquals(1, reminders.size());
        int reminderId = reminders.iterator().next().getJobId();
        int itemCount = new Select().from(StepItem.class).execute().size();

        // Runs start-up a second time on the same data. Every count below must match the first
        // run, and the reminder must keep the same job id.
        app.onCreate();

        assertEquals(8, DailyStepCatalog.Companion.items(app).size());
        assertEquals(4 + 7 * 6, StepCatalog.Companion.items(app).size());
        assertEquals(itemCount, new Select().from(StepItem.class).execute().size());
        reminders = JobManager.instance().getAllJobRequestsForTag(tag);
        assertEquals(1, reminders.size());
        assertEquals(reminderId, reminders.iterator().next().getJobId());
    }

    @Test
    public void catalogsGiveLocalizedText() {
        DailyStep preparation = DailyStepCatalog.Companion.items(app).get(0);
        assertEquals("preparation", preparation.name);
        assertEquals("Preparação", preparation.realName);
        assertEquals("Prepare-se antes de começar a dieta.", preparation.realDescription);

        // Id 2 is the first diet day. The day returned by findById is expected to carry localized
        // text in name and description.
        DailyStep firstDay = DailyStepCatalog.Companion.findById(2, app);
        assertEquals("Dia 1", firstDay.name);
        assertEquals("Comece com refeições leves e regulares.", firstDay.description);

        Step takeMeasures = preparation.steps().get(1);
        assertEquals(Arrays.asList("Peso", "Cintura", "Quadril"), names(StepItemCatalog.Companion.items(app, takeMeasures)));

        // A blank description is kept blank rather than looked up.
        Step morningSnack = StepCatalog.Companion.items(app, DailyStepCatalog.Companion.items(app).get(2)).get(1);
        assertEquals("Lanche da manhã", morningSnack.realTitle);
        assertEquals("", morningSnack.realDescription);
    }

    @Test
    public void progressFollowsCompletionAndEraseAllResetsIt() {
        List<Step> steps = DailyStepCatalog.Companion.items(app).get(0).steps();
        for (int i = 0; i < 2; i++) {
            // Completing two of preparation's four steps makes percent 2/4 = 0.5 and the total
            // 2/46.
            steps.get(i).completed = true;
            steps.get(i).notes = "note";
            steps.get(i).save();
        }
        DailyStep preparation = DailyStepCatalog.Companion.items(app).get(0);
        assertEquals(0.5f, preparation.percent(), 0f);
        // Expected to be the first uncompleted step, which is index 2 here.
        Step next = preparation.nextStep(app);
        assertEquals("observe_appointment_schedule", next.title);
        assertEquals("Ver a agenda", next.realTitle);
        assertEquals(2f / 46, DailyStep.totalPercent(app), 1e-6f);

        for (Step step : steps) {
            step.completed = true;
            step.save();
        }
        assertEquals(1f, preparation.percent(), 0f);
        // With every step done, the expected next step is the first one.
        assertEquals("take_decision", preparation.nextStep(app).title);

        // Every one of the 46 steps must come back uncompleted with empty notes, so the total
        // drops to 0.
        DailyStepCatalog.Companion.eraseAll(app);
        for (Step step : StepCatalog.Companion.items(app)) {
            assertFalse(step.completed);
            assertEquals("", step.notes);
        }
        assertEquals(0f, DailyStep.totalPercent(app), 0f);
    }

    @Test
    public void actionFlagsAreRecomputedOnlyWhenAllOrNoneHaveAction() {
        List<Step> preparation = DailyStepCatalog.Companion.items(app).get(0).steps();
        Step takeDecision = preparation.get(0);
        Step takeMeasures = preparation.get(1);
        takeDecision.showAction = 1;
        takeDecision.save();
        takeMeasures.showAction = 0;
        takeMeasures.save();

        // A mixed set is left as stored.
        AppStartupKt.refreshActionSteps(app);
        assertEquals(1, StepCatalog.Companion.findById(takeDecision.getId(), app).showAction);
        assertEquals(0, StepCatalog.Companion.findById(takeMeasures.getId(), app).showAction);

        // updateStepsHaveAction is expected to recompute the flags whatever their stored values.
        StepCatalog.Companion.updateStepsHaveAction(app);
        assertActionFlagsRecomputed();

        // All 0, then all 1: each uniform set must make refreshActionSteps recompute and reach the
        // same flags.
        for (int showAction = 0; showAction <= 1; showAction++) {
            for (Step step : StepCatalog.Companion.items(app)) {
                step.showAction = showAction;
                step.save();
            }
            AppStartupKt.refreshActionSteps(app);
            assertActionFlagsRecomputed();
        }
    }

    private void assertActionFlagsRecomputed() {
        for (Step step : StepCatalog.Companion.items(app)) {
            // The expected rule is that only take_decision and observe_appointment_schedule have
            // action 0. The title is the assertion message, so a failure names the step.
            boolean withoutAction = step.title.equals("take_decision") || step.title.equals("observe_appointment_schedule");
            assertEquals(step.title, withoutAction ? 0 : 1, step.showAction);
        }
    }

    private static List<String> titles(List<Step> steps) {
        List<String> titles = new ArrayList<>();
        for (Step step : steps) {
            titles.add(step.title);
        }
        return titles;
    }

    private static List<String> names(List<StepItem> items) {
        List<String> names = new ArrayList<>();
        for (StepItem item : items) {
            names.add(item.name);
        }
        return names;
    }
}
