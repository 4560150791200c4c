package teltalia.saude.peso.dieta.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdView;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.dialogs.AdViewKt;

/**
 * Holder of the ad row (item_card_ad_steps) in the step list.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    private final AdView adView;

    // Loads the row's banner. The adapter calls it on every bind.
    public final void loadAd() {
        AdViewKt.loadAd(this.adView);
    }

    public AdViewHolder(View containerView) {
        super(containerView);
        this.adView = (AdView) containerView.findViewById(R.id.adView);
    }
}
