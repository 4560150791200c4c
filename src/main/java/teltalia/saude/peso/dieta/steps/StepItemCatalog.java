/*
 * Creates and reads the StepItem rows under a Step. Item names come from a string array whose name
 * joins the day's items key, built from the day id, with the step title, so each step of each day
 * can have its own list. Each name is saved as a StepItem linked to the step, and items loads a
 * step's rows and replaces each name with its looked-up text.
 */
package teltalia.saude.peso.dieta.steps;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.activeandroid.query.Select;

import java.util.Iterator;
import java.util.List;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.models.StepItem;
import teltalia.saude.peso.dieta.steps2.StepGroup;

public final class StepItemCatalog {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private final List<String> defaultItemItems(Context context, DailyStep dailyStep, Step step) {
            StepGroup type = dailyStep.getType();
            Long id = dailyStep.getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "dailyStep.id");
            // For a step titled exercise, the array name is the items key followed by _exercise.
            return ContextUtilsKt.getStringArrayByName(context, type.getItemsKey(id.longValue()) + "_" + step.title);
        }

        public final void createDefaultItems(Context context, Step step) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(step, "step");
            // The day is read from the step, so dailyStep must be set; the Intrinsics check throws
            // if it is null.
            DailyStep dailyStep = step.dailyStep;
            Intrinsics.checkExpressionValueIsNotNull(dailyStep, "step.dailyStep");
            List itemNames = (List) this.defaultItemItems(context, dailyStep, step);
            int size = itemNames.size();

            for (int i = 0; i < size; ++i) {
                String itemName = (String) itemNames.get(i);
                StepItem stepItem = new StepItem();
                stepItem.name = itemName;
                stepItem.step = step;
                stepItem.save();
            }

        }

        public final List<StepItem> items(Context context, Step step) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(step, "step");
            List items = (List) (new Select()).from(StepItem.class).where("step = ?", new Object[]{step.getId()}).execute();
            Intrinsics.checkExpressionValueIsNotNull(items, "items");
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                StepItem it = (StepItem) iterator.next();
                String name = it.name;
                Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
                // name is overwritten in place, so the returned items hold display text, not keys.
                it.name = ContextUtilsKt.getStringByName(context, name);
            }

            return items;
        }

    }
}
