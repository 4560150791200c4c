/*
 * Seeds and reads the day-level DailyStep rows stored with ActiveAndroid. createDefaultItems saves
 * one row per fixed title and calls StepCatalog for each, which calls StepItemCatalog in turn, so
 * one call fills all three tables. Stored names and descriptions are resource keys: items adds the
 * looked-up text alongside them, findById replaces them with it, and eraseAll resets every step's
 * progress.
 */
package teltalia.saude.peso.dieta.steps;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.steps2.StepGroup;

public final class DailyStepCatalog {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Descriptions follow the title order, so index i in both lists refers to the same day;
         * for example, firstDay gives firstDay_description.
         */
        private final List<String> defaultItemDescriptions() {
            List<String> titles = this.defaultItemTitles();
            List<String> descriptions = new ArrayList<>(titles.size());

            for (String title : titles) {
                descriptions.add(title + "_description");
            }

            return descriptions;
        }

        private final List<String> defaultItemTitles() {
            // Rows are saved in this order, and only preparation gets the Preparation group while
            // the seven day titles get Diet.
            return CollectionsKt.listOf(new String[]{"preparation", "firstDay", "secondDay", "thirdDay", "fourthDay", "fifthDay", "sixthDay", "seventhDay"});
        }

        public final void createDefaultItems(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            List defaultTitles = ((DailyStepCatalog.Companion) this).defaultItemTitles();
            List defaultDescriptions = ((DailyStepCatalog.Companion) this).defaultItemDescriptions();
            // Both lists are built from the same titles, so the description list always has this
            // size too.
            int size = ((Collection) defaultTitles).size();

            for (int i = 0; i < size; ++i) {
                String title = (String) defaultTitles.get(i);
                String description = (String) defaultDescriptions.get(i);
                DailyStep dailyStep = new DailyStep();
                dailyStep.name = title;
                dailyStep.description = description;
                // The enum ordinal is stored, so reordering the StepGroup constants would change
                // what saved rows mean.
                dailyStep.type = (Intrinsics.areEqual(title, "preparation") ? StepGroup.Preparation : StepGroup.Diet).ordinal();
                // The row is saved before its steps are built, because the steps reference it and
                // use its id in their resource names.
                dailyStep.save();
                StepCatalog.Companion.createDefaultItems(context, dailyStep);
            }

        }

        /**
         * Clears completion and notes on every step of every day and saves each one; the day rows
         * and item rows are not touched.
         */
        public final void eraseAll(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Iterator itemIterator = this.items(context).iterator();

            while (itemIterator.hasNext()) {
                DailyStep item = (DailyStep) itemIterator.next();
                List steps = item.steps();
                Intrinsics.checkExpressionValueIsNotNull(steps, "it.steps()");
                Iterator stepIterator = steps.iterator();

                while (stepIterator.hasNext()) {
                    Step step = (Step) stepIterator.next();
                    step.completed = false;
                    step.notes = "";
                    step.save();
                }
            }

        }

        public final DailyStep findById(long id, Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Unlike items, name and description are overwritten with the looked-up text, so the
            // returned row holds display text instead of keys.
            DailyStep item = (DailyStep) (new Select()).from(DailyStep.class).where("id = ?", new Object[]{Long.valueOf(id)}).executeSingle();
            String text = item.name;
            Intrinsics.checkExpressionValueIsNotNull(text, "item.name");
            item.name = ContextUtilsKt.getStringByName(context, text);
            text = item.description;
            Intrinsics.checkExpressionValueIsNotNull(text, "item.description");
            item.description = ContextUtilsKt.getStringByName(context, text);
            Intrinsics.checkExpressionValueIsNotNull(item, "item");
            return item;
        }

        public final List<DailyStep> items(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            List items = (List) (new Select()).from(DailyStep.class).execute();
            Intrinsics.checkExpressionValueIsNotNull(items, "items");
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                DailyStep it = (DailyStep) iterator.next();
                String text = it.name;
                Intrinsics.checkExpressionValueIsNotNull(text, "it.name");
                // The keys stay in name and description, and the display text goes into realName
                // and realDescription.
                it.realName = ContextUtilsKt.getStringByName(context, text);
                text = it.description;
                Intrinsics.checkExpressionValueIsNotNull(text, "it.description");
                it.realDescription = ContextUtilsKt.getStringByName(context, text);
            }

            return items;
        }

    }
}
