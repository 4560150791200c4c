/*
 * Zero-argument function object used as a settings row's action. Each invoke calls
 * ContextUtilsKt.showRateDialogIfPossible with the captured context and the flag true, then
 * returns Unit.
 */
package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;

final class RateAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final Context context;

    @Override
    public Object invoke() {
        this.requestRating();
        return Unit.INSTANCE;
    }

    public final void requestRating() {
        ContextUtilsKt.showRateDialogIfPossible(this.context, true);
    }

    RateAction(Context context) {
        // super(0) gives the lambda an arity of zero arguments.
        super(0);
        this.context = context;
    }
}
