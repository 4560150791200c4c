/*
 * A button that draws its text with one of the bundled font files, chosen by a weight given in
 * XML. The two constructors that take an AttributeSet call loadWeight, which reads the weight and
 * then loads that font from assets through applyFont. The context-only constructor keeps the
 * default Book value and applies no font, so the system typeface stays.
 */
package teltalia.saude.peso.dieta.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.fonts.FontWeight;

public final class FontButton extends AppCompatButton {

    @NotNull
    private FontWeight weight;

    public FontButton(@NotNull Context context) {
        super(context);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public FontButton(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        loadWeight(attrs);
    }

    public FontButton(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.weight = FontWeight.Book;
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attrs, "attrs");
        loadWeight(attrs);
    }

    private final void applyFont() {
        // isInEditMode is true in the layout editor preview, where the asset font is skipped and
        // the default typeface is drawn.
        if (!isInEditMode()) {
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + this.weight.getFontFileName());
            setTypeface(typeface);
        }
    }

    private final void loadWeight(AttributeSet attrs) {
        // Index 0 is the first attribute of the FontTextView styleable; a missing value gives 0,
        // which is Book, the first FontWeight constant.
        TypedArray styled = getContext().obtainStyledAttributes(attrs, R.styleable.FontTextView);
        int index = styled.getInt(0, 0);
        styled.recycle();
        // The number is used as an ordinal: 2 gives Bold and loads "fonts/circular-bold.otf",
        // while a value outside 0..3 throws ArrayIndexOutOfBoundsException.
        this.weight = FontWeight.values()[index];
        applyFont();
    }

    @NotNull
    public final FontWeight getWeight() {
        return this.weight;
    }

    /**
     * Stores the value only; applyFont is not called here.
     */
    public final void setWeight(@NotNull FontWeight weight) {
        Intrinsics.checkParameterIsNotNull(weight, "<set-?>");
        this.weight = weight;
    }
}
