package teltalia.saude.peso.dieta.dialogs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedRange;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class RandomRangeKt {
    /**
     * The result lies from getStart() inclusive to getEndInclusive() exclusive, so (0, 9999) gives
     * 0..9998. If the end is not above the start, nextInt throws IllegalArgumentException.
     */
    public static final int randomInRange(@NotNull ClosedRange<Integer> $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The end of the range itself is never returned.
        return new Random().nextInt(((Number) $receiver.getEndInclusive()).intValue() - ((Number) $receiver.getStart()).intValue())
                + ((Number) $receiver.getStart()).intValue();
    }
}
