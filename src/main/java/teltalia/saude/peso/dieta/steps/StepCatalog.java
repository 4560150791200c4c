/*
 * Creates and reads the Step rows that belong to a DailyStep. createDefaultItems reads title and
 * description keys from string arrays chosen by the day's group and id, saves one Step per title
 * with an action flag and an activity type, and then has StepItemCatalog create that step's items.
 * The list methods fill in display text through StepUtilsKt.setRealValues, findById rewrites it in
 * place, and updateStepsHaveAction recomputes every action flag from the same exclusion list.
 */
package teltalia.saude.peso.dieta.steps;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.activeandroid.query.Select;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.steps2.ActivityType;
import teltalia.saude.peso.dieta.steps2.StepGroup;

public final class StepCatalog {
    /**
     * A title listed here gets showAction 0 and any other title gets 1, both when steps are
     * created and in updateStepsHaveAction.
     */
    private static final String[] stepsWithoutAction = new String[]{"take_decision", "observe_appointment_schedule"};
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private final List<String> defaultItemDescriptions(Context context, DailyStep dailyStep) {
            StepGroup type = dailyStep.getType();
            Long id = dailyStep.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "dailyStep.id");
            // The array name depends on the day's id, which is checked for null, so the DailyStep
            // must already be saved.
            return ContextUtilsKt.getStringArrayByName(context, type.getDescriptionKey(id.longValue()));
        }

        private final List<String> defaultItemTitles(Context context, DailyStep dailyStep) {
            // Titles depend only on the group, so every day in one group shares the same title
            // list.
            return ContextUtilsKt.getStringArrayByName(context, dailyStep.getType().getTitleKey());
        }

        public final void createDefaultItems(Context context, DailyStep dailyStep) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(dailyStep, "dailyStep");
            List defaultTitles = ((StepCatalog.Companion) this).defaultItemTitles(context, dailyStep);
            List defaultDescriptions = ((StepCatalog.Companion) this).defaultItemDescriptions(context, dailyStep);
            int size = ((Collection) defaultTitles).size();

            for (int i = 0; i < size; ++i) {
                String title = (String) defaultTitles.get(i);
                // An empty description array gives every step an empty description; otherwise
                // descriptions are read by the title's index, so the array must be at least as
                // long as the titles.
                String description = ((Collection) defaultDescriptions).size() > 0 ? (String) defaultDescriptions.get(i) : "";
                Step step = new Step();
                step.title = title;
                step.dailyStep = dailyStep;
                step.description = description;
                // Steps listed in stepsWithoutAction are stored without an action
                step.showAction = kotlin.collections.ArraysKt.contains(this.getStepsWithoutAction(), title) ? 0 : 1;
                // Only the title exercise becomes Exercise, every other title becomes Meal, and
                // the value is stored as an ordinal.
                step.type = (Intrinsics.areEqual(title, "exercise") ? ActivityType.Exercise : ActivityType.Meal).ordinal();
                step.completed = false;
                step.notes = "";
                // The step is saved first, because StepItemCatalog reads its title and dailyStep
                // and links each new item to it.
                step.save();
                StepItemCatalog.Companion.createDefaultItems(context, step);
            }

        }

        public final Step findById(long id, Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Returns the row with title and description replaced by looked-up text; unlike items,
            // realTitle and realDescription stay unset.
            Step item = (Step) (new Select()).from(Step.class).where("id = ?", new Object[]{Long.valueOf(id)}).executeSingle();
            String text = item.title;
            Intrinsics.checkExpressionValueIsNotNull(text, "item.title");
            item.title = ContextUtilsKt.getStringByName(context, text);
            text = item.description;
            Intrinsics.checkExpressionValueIsNotNull(text, "item.description");
            item.description = ContextUtilsKt.getStringByName(context, text);
            Intrinsics.checkExpressionValueIsNotNull(item, "item");
            return item;
        }

        public final String[] getStepsWithoutAction() {
            return StepCatalog.stepsWithoutAction;
        }

        public final List<Step> items(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            List items = (List) (new Select()).from(Step.class).execute();
            Intrinsics.checkExpressionValueIsNotNull(items, "Select().from(Step::class.java).execute<Step>()");
            return StepUtilsKt.setRealValues(items, context);
        }

        public final List<Step> items(Context context, DailyStep dailyStep) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(dailyStep, "dailyStep");
            // Matches the dailyStep column against the day's id.
            List items = (List) (new Select()).from(Step.class).where("dailyStep = ?", new Object[]{dailyStep.getId()}).execute();
            Intrinsics.checkExpressionValueIsNotNull(items, "Select().from(Step::clas\u2026yStep.id).execute<Step>()");
            return StepUtilsKt.setRealValues(items, context);
        }

        public final void updateStepsHaveAction(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Covers every stored step, not just one day's, and saves each one even when its flag
            // is unchanged; title still holds the stored key because setRealValues writes only
            // realTitle.
            Iterator iterator = ((Companion) this).items(context).iterator();

            while (iterator.hasNext()) {
                Step step = (Step) iterator.next();
                step.showAction = kotlin.collections.ArraysKt.contains(StepCatalog.Companion.getStepsWithoutAction(), step.title) ? 0 : 1;
                step.save();
            }

        }

    }
}
