/*
 * Shows or hides a View by setting its visibility, with setVisible choosing between the two.
 */
package teltalia.saude.peso.dieta.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewVisibilityKt {
    public static final void show(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setVisibility(View.VISIBLE);
    }

    /**
     * true routes to show (VISIBLE) and false to hide (GONE), so a false value also removes the
     * view from layout.
     */
    public static final void setVisible(@NotNull View $receiver, boolean visible) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        if (visible) {
            ViewVisibilityKt.show($receiver);
        } else {
            ViewVisibilityKt.hide($receiver);
        }
    }

    public static final void hide(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // GONE also gives up the view's layout space, unlike INVISIBLE.
        $receiver.setVisibility(View.GONE);
    }
}
