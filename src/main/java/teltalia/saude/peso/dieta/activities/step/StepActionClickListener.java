/*
 * Click listener for a step's action button. Each click invokes the Function0 it holds, which
 * StepAdapter's bind supplies as HandleAction, and the clicked view is ignored.
 */
package teltalia.saude.peso.dieta.activities.step;

import android.view.View;

final class StepActionClickListener implements View.OnClickListener {

    final kotlin.jvm.functions.Function0 action;

    @Override
    public final void onClick(View it) {
        this.action.invoke();
    }

    StepActionClickListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }
}
