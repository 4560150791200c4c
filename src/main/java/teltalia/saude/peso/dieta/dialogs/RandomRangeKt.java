package teltalia.saude.peso.dieta.dialogs;

import b.d.b.f;
import b.e.a_2;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class RandomRangeKt {
    /**
     * The result lies from a() inclusive to b() exclusive, so (0, 9999) gives 0..9998. If b() is
     * not above a(), nextInt throws IllegalArgumentException.
     */
    public static final int randomInRange(@NotNull a_2<Integer> $receiver) {
        f.b($receiver, "$receiver");
        // The end of the range itself is never returned.
        return new Random().nextInt(((Number) $receiver.b()).intValue() - ((Number) $receiver.a()).intValue())
                + ((Number) $receiver.a()).intValue();
    }
}
