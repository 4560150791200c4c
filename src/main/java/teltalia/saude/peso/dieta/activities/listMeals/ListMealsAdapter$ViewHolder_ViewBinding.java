/*
 * Butter Knife's required-view lookup fills the title and meals text views of a
 * ListMealsAdapter.ViewHolder from its row view. unbind drops the holder reference and clears both
 * fields.
 */
package teltalia.saude.peso.dieta.activities.listMeals;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import teltalia.saude.peso.dieta.R;

public final class ListMealsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListMealsAdapter.ViewHolder target;

    public ListMealsAdapter$ViewHolder_ViewBinding(ListMealsAdapter.ViewHolder target, View source) {
        this.target = target;
        // The quoted field name only labels the error that is raised when the id is absent or is
        // not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.meals = Utils.findRequiredViewAsType(source, R.id.meals, "field 'meals'", TextView.class);
    }

    @Override
    public void unbind() {
        ListMealsAdapter.ViewHolder target = this.target;
        this.target = null;
        target.title = null;
        target.meals = null;
    }
}
