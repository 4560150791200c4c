/*
 * One-time start-up routines guarded by PreferenceStore flags. Default daily steps are created and
 * the notification job is scheduled only while their flags are unset, and each flag is set right
 * after its work so later launches skip it. refreshActionSteps recomputes the stored action flags
 * when the steps all have, or all lack, an action.
 */
package teltalia.saude.peso.dieta;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import teltalia.saude.peso.dieta.utils.PreferenceStore;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.notifications.NotificationJob;
import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.steps.StepCatalog;

public final class AppStartupKt {
    public static final void initDefaultSteps(App $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Context context = (Context) $receiver;
        if(!PreferenceStore.Companion.getInstance(context).isModelsSaved()) {
            DailyStepCatalog.Companion.createDefaultItems(context);
            // The flag is set only after seeding completes, so a crash during seeding leaves it
            // unset and seeding runs again on the next launch.
            PreferenceStore.Companion.getInstance(context).setModelsSaved();
        }

    }

    public static final void initDefaultTasks(App $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Context context = (Context) $receiver;
        if(!PreferenceStore.Companion.getInstance(context).isNotifScheduled()) {
            NotificationJob.companion.scheduleNotification(context);
            PreferenceStore.Companion.getInstance(context).setNotifScheduled();
        }

    }

    public static final void refreshActionSteps(App $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Context context = (Context) $receiver;
        // With 10 steps, an update runs when 10 or 0 of them have an action but not when 3 do; an
        // empty list also triggers it, because 0 equals 0, but then there is nothing to update.
        List<Step> validModels = StepCatalog.Companion.items(context);
        List<Step> stepsWithAction = new ArrayList<>();

        for (Step step : validModels) {
            if(step.hasAction()) {
                stepsWithAction.add(step);
            }
        }

        // When every step or no step has an action, the stored flags are recomputed
        if(stepsWithAction.size() == validModels.size() || stepsWithAction.isEmpty()) {
            StepCatalog.Companion.updateStepsHaveAction(context);
        }

    }
}
