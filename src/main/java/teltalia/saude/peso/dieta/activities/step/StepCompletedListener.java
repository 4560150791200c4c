/*
 * Checkbox listener that writes the new checked state into its Step as a Boolean and calls save
 * right away, so each toggle triggers its own save. StepAdapter attaches it only after setting the
 * checkbox's starting state.
 */
package teltalia.saude.peso.dieta.activities.step;

import android.widget.CompoundButton;

import teltalia.saude.peso.dieta.models.Step;

final class StepCompletedListener implements CompoundButton.OnCheckedChangeListener {

    final Step step;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean completed) {
        step.completed = Boolean.valueOf(completed);
        step.save();
    }

    StepCompletedListener(Step step) {
        this.step = step;
    }
}
