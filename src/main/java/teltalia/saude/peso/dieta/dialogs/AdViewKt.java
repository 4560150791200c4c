/*
 * Starts loading an ad into an AdView with a default request.
 */
package teltalia.saude.peso.dieta.dialogs;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.jetbrains.annotations.NotNull;

public final class AdViewKt {
    public static final void loadAd(@NotNull AdView $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // An empty builder, so the request carries no keywords or extras.
        AdRequest request = new AdRequest.Builder().build();
        $receiver.loadAd(request);
    }
}
