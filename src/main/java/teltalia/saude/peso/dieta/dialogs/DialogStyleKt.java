/*
 * Restyles the two action buttons of an AlertDialog when it appears, setting the Medium font on
 * them and turning off all-caps. The work runs in an OnShowListener because the dialog's buttons
 * are only available to getButton once the dialog is shown.
 */
package teltalia.saude.peso.dieta.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import teltalia.saude.peso.dieta.fonts.FontWeight;

public final class DialogStyleKt {
    /**
     * Call this before show(), or the first showing is not styled. setOnShowListener keeps one
     * listener, so this replaces any show listener set earlier on the same dialog.
     */
    public static final void styleDialog(@NotNull AlertDialog $receiver, @NotNull Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(context, "context");
        AlertDialog dialog = $receiver;
        dialog.setOnShowListener((DialogInterface.OnShowListener) new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                // getButton returns null for a button the dialog lacks, hence the checks.
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                // Loads a new Typeface from assets on every show; both buttons share it.
                Typeface typeface = FontWeight.Medium.createTypeface(context);
                if (negativeButton != null) {
                    negativeButton.setTypeface(typeface);
                }
                if (positiveButton != null) {
                    positiveButton.setTypeface(typeface);
                }
                // setAllCaps(false) lets the button labels show in the casing of their text
                // instead of upper case.
                if (negativeButton != null) {
                    negativeButton.setAllCaps(false);
                }
                if (positiveButton != null) {
                    positiveButton.setAllCaps(false);
                }
            }
        });
    }
}
