/*
 * Maps a step's title key to the label shown for its action and decides what tapping that step
 * opens. getTitleText picks a string resource or an empty label by key. handleStep sends
 * prepare_menu to the meal list and every other step to the notes dialog, along with the step and
 * the callback.
 */
package teltalia.saude.peso.dieta.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.models.Step;

public final class StepTitleHelper {
    public static final StepTitleHelper INSTANCE = new StepTitleHelper();

    private StepTitleHelper() {
    }

    public final String getTitleText(Context context, String title) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        String emptyText = "";
        String string;
        // Some title keys have no label; any unknown key falls back to "add note"
        switch (title.hashCode()) {
            // Each case value is the key's hashCode, and equals guards against a different string
            // with the same hash. A mismatch breaks out to the add_note fallback.
            case -2028352105:
                if (title.equals("prepare_menu")) {
                    string = context.getString(R.string.show_meals);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(valueKey)");
                    return string;
                }
                break;
            case -761831814:
                if (title.equals("observe_appointment_schedule")) {
                    return emptyText;
                }
                break;
            case -1050913644:
                if (title.equals("take_decision")) {
                    return emptyText;
                }
                break;
            case 1701522317:
                if (title.equals("take_measures")) {
                    string = context.getString(R.string.take_measures_note);
                    Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(valueKey)");
                    return string;
                }
                break;
        }
        // This is reached for any key outside the four cases and for a string whose hash matched
        // but whose text differs.
        string = context.getString(R.string.add_note);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(valueKey)");
        return string;
    }

    public final void handleStep(Context context, Step step, Function0<Unit> callback) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(step, "item");
        String title = step.title;
        // Comparing from the literal side means a null title goes to the notes dialog instead of
        // throwing.
        if ("prepare_menu".equals(title)) {
            ContextUtilsKt.openListMeals(context);
        } else {
            ContextUtilsKt.showNotesDialog(context, step, callback);
        }
    }
}
