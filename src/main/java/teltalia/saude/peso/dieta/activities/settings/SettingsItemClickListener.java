/*
 * Click listener that ignores the clicked view and runs the action of the SettingsItem it was
 * built with, reading getAction on every click.
 */
package teltalia.saude.peso.dieta.activities.settings;

import android.view.View;

final class SettingsItemClickListener implements View.OnClickListener {

    final SettingsItem item;

    @Override
    public final void onClick(View it) {
        this.item.getAction().invoke();
    }

    SettingsItemClickListener(SettingsItem item) {
        this.item = item;
    }
}
