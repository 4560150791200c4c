package teltalia.saude.peso.dieta.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class RandomRangeKt {
    /**
     * The result lies from a() inclusive to b() exclusive, so (0, 9999) gives 0..9998. If b() is
     * not above a(), nextInt throws IllegalArgumentException.
     */
    public static final int randomInRange(@NotNull ClosedRange<Integer> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The end of the range itself is never returned.
        return new Random().nextInt(((Number) $receiver.getEndInclusive()).intValue() - ((Number) $receiver.getStart()).intValue())
                + ((Number) $receiver.getStart()).intValue();
    }
}
