/*
 * Names the four font weights the app ships and maps each to its file in the assets "fonts"
 * folder. Each constant builds its Typeface by joining "fonts/" with getFontFileName, so the file
 * name table is the single place that ties a weight to a file. The font views turn their XML
 * weight number into a constant with values()[index], so the order Book, Medium, Bold, Black is
 * what those numbers mean: reordering or inserting a constant changes which font an existing XML
 * value selects.
 */
package teltalia.saude.peso.dieta.fonts;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public enum FontWeight {

    Book {
        @NotNull
        public Typeface createTypeface(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Medium, for example, resolves to "fonts/circular-medium.otf".
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + getFontFileName());
            // Throws IllegalStateException if createFromAsset hands back null, so callers always
            // get a Typeface.
            Intrinsics.checkExpressionValueIsNotNull(typeface, "Typeface.createFromAsset\u2026, \"fonts/${fontTitle()}\")");
            return typeface;
        }
    },
    Medium {
        @NotNull
        public Typeface createTypeface(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + getFontFileName());
            Intrinsics.checkExpressionValueIsNotNull(typeface, "Typeface.createFromAsset\u2026, \"fonts/${fontTitle()}\")");
            return typeface;
        }
    },
    Bold {
        @NotNull
        public Typeface createTypeface(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + getFontFileName());
            Intrinsics.checkExpressionValueIsNotNull(typeface, "Typeface.createFromAsset\u2026, \"fonts/${fontTitle()}\")");
            return typeface;
        }
    },
    Black {
        @NotNull
        public Typeface createTypeface(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + getFontFileName());
            Intrinsics.checkExpressionValueIsNotNull(typeface, "Typeface.createFromAsset\u2026, \"fonts/${fontTitle()}\")");
            return typeface;
        }
    };

    /**
     * Each constant overrides this with the same asset lookup, using its own file name.
     */
    @NotNull
    public abstract Typeface createTypeface(@NotNull Context $receiver);

    /**
     * A new constant needs its own case here; otherwise the default branch throws
     * NoWhenBranchMatchedException.
     */
    @NotNull
    public final String getFontFileName() {
        switch (this) {
            case Book:
                return "circular-book.otf";
            case Medium:
                return "circular-medium.otf";
            case Bold:
                return "circular-bold.otf";
            case Black:
                return "circular-black.otf";
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
