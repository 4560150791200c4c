/*
 * Click listener for a step's notes field. Each click invokes the stored Function0, the same
 * HandleAction the action button uses, so tapping the notes runs the step's action handling again.
 */
package teltalia.saude.peso.dieta.activities.step;

import android.view.View;

final class StepInputClickListener implements View.OnClickListener {

    final kotlin.jvm.functions.Function0 action;

    @Override
    public final void onClick(View it) {
        this.action.invoke();
    }

    StepInputClickListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
