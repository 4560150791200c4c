/*
 * invoke casts its argument to Number before unboxing it, so a non-number argument throws
 * ClassCastException. StepActivity installs INSTANCE as StepAdapter's item listener, so a
 * confirmed step action leads to nothing beyond the row refresh.
 */
package teltalia.saude.peso.dieta.activities.step;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Item callback that ignores the position it receives
final class NoOpIntCallback extends Lambda implements Function1 {

    public static final NoOpIntCallback INSTANCE = new NoOpIntCallback();

    @Override
    public Object invoke(Object value) {
        this.onValueChanged(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void onValueChanged(int it) {
    }

    NoOpIntCallback() {
        // super(1) gives the lambda an arity of one argument.
        super(1);
    }
}
