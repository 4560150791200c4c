package teltalia.saude.peso.dieta.activities.step;

import android.view.View;

final class StepActionClickListener implements View.OnClickListener {

    final b.d.a.a_2 action;

    @Override
    public final void onClick(View it) {
        // Runs the wrapped action. The clicked view is not used.
        this.action.a();
    }

    StepActionClickListener(b.d.a.a_2 action) {
        this.action = action;
    }
}
