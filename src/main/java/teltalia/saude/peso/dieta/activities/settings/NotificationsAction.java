/*
 * Zero-argument function object used as a settings row's action. Each invoke passes the context it
 * captured to ContextUtilsKt.openNotifications and returns Unit, as Function0 requires.
 */
package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;

final class NotificationsAction extends Lambda implements kotlin.jvm.functions.Function0 {

    final Context context;

    @Override
    public Object invoke() {
        this.toggleNotifications();
        return Unit.INSTANCE;
    }

    public final void toggleNotifications() {
        ContextUtilsKt.openNotifications(this.context);
    }

    NotificationsAction(Context context) {
        // super(0) gives the lambda an arity of zero arguments.
        super(0);
        this.context = context;
    }
}
