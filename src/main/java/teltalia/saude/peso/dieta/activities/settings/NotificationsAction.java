package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;

import b.d.b.g;
import b.g_2;

import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;

/**
 * Action behind the notifications row. It keeps the context it was created with.
 */
final class NotificationsAction extends g implements b.d.a.a_2 {

    final Context context;

    @Override
    public Object a() {
        this.toggleNotifications();
        return g_2.a;
    }

    public final void toggleNotifications() {
        // Only opens notifications through ContextUtilsKt. This class keeps no on or off state.
        ContextUtilsKt.openNotifications(this.context);
    }

    NotificationsAction(Context context) {
        super(0);
        this.context = context;
    }
}
