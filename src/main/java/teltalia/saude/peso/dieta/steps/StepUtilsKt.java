/*
 * Fills in display text for a list of steps: each title and description key is looked up with
 * getStringByName and stored in realTitle and realDescription, leaving the keys unchanged.
 */
package teltalia.saude.peso.dieta.steps;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.models.Step;

public final class StepUtilsKt {
    public static final List<Step> setRealValues(List<? extends Step> $receiver, Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Iterator iterator = $receiver.iterator();

        while (iterator.hasNext()) {
            Step it = (Step) iterator.next();
            String text = it.title;
            Intrinsics.checkExpressionValueIsNotNull(text, "it.title");
            it.realTitle = ContextUtilsKt.getStringByName(context, text);
            text = it.description;
            Intrinsics.checkExpressionValueIsNotNull(text, "it.description");
            // Blank descriptions are not looked up
            it.realDescription = kotlin.text.StringsKt.isBlank(text) ? "" : ContextUtilsKt.getStringByName(context, it.description);
        }

        // Returns the same list it was given, updated in place, so callers get the rows they
        // queried.
        return (List<Step>) $receiver;
    }
}
