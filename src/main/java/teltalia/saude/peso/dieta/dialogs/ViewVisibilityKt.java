package teltalia.saude.peso.dieta.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ViewVisibilityKt {
    public static final void show(@NotNull View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        View view = $receiver;
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    /**
     * Routes to show or hide, so both keep the same visibility constants.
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
        View view = $receiver;
        // 8 is View.GONE, so the view also gives up its layout space, unlike INVISIBLE.
        view.setVisibility(8);
    }
}
