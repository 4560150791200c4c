package teltalia.saude.peso.dieta.activities.step;

import android.view.View;

final class StepInputClickListener implements View.OnClickListener {

    final b.d.a.a_2 action;

    @Override
    public final void onClick(View it) {
        // Runs the wrapped action, the same one the step's action button uses.
        this.action.a();
    }

    StepInputClickListener(b.d.a.a_2 action) {
        this.action = action;
    }
}
