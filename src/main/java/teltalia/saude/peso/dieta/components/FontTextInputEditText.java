/*
 * A TextInputEditText whose text uses a bundled font file chosen by a weight set in XML. Both
 * constructors that receive an AttributeSet pass it to loadWeight, which maps the attribute to a
 * FontWeight and then calls applyFont to load the file from assets. Built with only a Context, the
 * field keeps Book but no font is loaded, so the default typeface is shown.
 */
package teltalia.saude.peso.dieta.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.fonts.FontWeight;

public final class FontTextInputEditText extends TextInputEditText {

    @NotNull
    private FontWeight weight;

    public FontTextInputEditText(@NotNull Context context) {
        super(context);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FontTextInputEditText(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        loadWeight(attrs);
    }

    public FontTextInputEditText(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        loadWeight(attrs);
    }

    private final void applyFont() {
        // The layout editor preview runs with isInEditMode true, and the asset font is not loaded
        // there.
        if (!isInEditMode()) {
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + this.weight.getFontFileName());
            setTypeface(typeface);
        }
    }

    private final void loadWeight(AttributeSet attrs) {
        // Reads from the FontTextView styleable; index 0 is its first attribute, and the default 0
        // selects Book.
        TypedArray styled = getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int index = styled.getInt(0, 0);
        styled.recycle();
        // The attribute value is taken as the enum ordinal: 1 selects Medium and
        // "fonts/circular-medium.otf", and any value past 3 throws ArrayIndexOutOfBoundsException.
        this.weight = FontWeight.values()[index];
        applyFont();
    }

    @NotNull
    public final FontWeight getWeight() {
        return this.weight;
    }

    /**
     * Only updates the field; the shown typeface stays as applyFont last set it.
     */
    public final void setWeight(@NotNull FontWeight weight) {
        Intrinsics.checkParameterIsNotNull(weight, "<set-?>");
        this.weight = weight;
    }
}
