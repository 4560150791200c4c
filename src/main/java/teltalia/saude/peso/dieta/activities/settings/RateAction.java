package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;

import b.d.b.g;
import b.g_2;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;

/**
 * Action behind the rating row. It keeps the context it was created with.
 */
final class RateAction extends g implements b.d.a.a_2 {

    final Context context;

    @Override
    public Object a() {
        this.requestRating();
        return g_2.a;
    }

    public final void requestRating() {
        // The flag passed is always true from this row.
        ContextUtilsKt.showRateDialogIfPossible(this.context, true);
    }

    RateAction(Context context) {
        super(0);
        this.context = context;
    }
}
