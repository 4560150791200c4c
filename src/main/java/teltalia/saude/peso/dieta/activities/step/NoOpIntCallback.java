package teltalia.saude.peso.dieta.activities.step;

import b.d.a.b_2;
import b.d.b.g;
import b.g_2;

// Item callback that ignores the position it receives
final class NoOpIntCallback extends g implements b_2 {

    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    @Override
    public Object a(Object value) {
        // The argument must be a Number. Anything else throws ClassCastException before the value
        // is ignored.
        this.onValueChanged(((Number) value).intValue());
        return g_2.a;
    }

    public final void onValueChanged(int it) {
    }

    NoOpIntCallback() {
        super(1);
    }
}
