/*
 * A text view that renders its text in a bundled font file picked by a weight attribute in XML.
 * When inflated with an AttributeSet, loadWeight reads the weight and applyFont loads "fonts/"
 * plus that weight's file name from assets. The Context-only constructor leaves weight at Book
 * without loading any font, so the platform typeface is used.
 */
package teltalia.saude.peso.dieta.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.fonts.FontWeight;

public final class FontTextView extends AppCompatTextView {

    @NotNull
    private FontWeight weight;

    public FontTextView(@NotNull Context context) {
        super(context);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FontTextView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        loadWeight(attrs);
    }

    public FontTextView(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        loadWeight(attrs);
    }

    private final void applyFont() {
        // Skipped when isInEditMode is true, as in the layout editor preview, which then shows the
        // default typeface.
        if (!isInEditMode()) {
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + this.weight.getFontFileName());
            setTypeface(typeface);
        }
    }

    private final void loadWeight(AttributeSet attrs) {
        // The first attribute (index 0) of this styleable holds the weight; if absent, 0 is used,
        // and 0 is Book.
        TypedArray styled = getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int index = styled.getInt(0, 0);
        styled.recycle();
        // Taken as an ordinal into FontWeight.values(): 3 yields Black and
        // "fonts/circular-black.otf"; anything beyond 3 throws ArrayIndexOutOfBoundsException.
        this.weight = FontWeight.values()[index];
        applyFont();
    }

    @NotNull
    public final FontWeight getWeight() {
        return this.weight;
    }

    /**
     * Changes the stored weight only, with no call to applyFont.
     */
    public final void setWeight(@NotNull FontWeight weight) {
        Intrinsics.checkParameterIsNotNull(weight, "<set-?>");
        this.weight = weight;
    }
}
