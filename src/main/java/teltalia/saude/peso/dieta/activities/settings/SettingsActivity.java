/*
 * Screen that lists the settings rows in a RecyclerView and shows a banner ad under them. onCreate
 * must set the layout first, because setupRecycler and the ad lookup both resolve ids through
 * findCachedView against the content view. The recycler gets a vertical LinearLayoutManager and a
 * SettingsAdapter built from this activity, and the ad view is handed to AdViewKt.loadAd. The home
 * item in the action bar finishes the activity through onOptionsItemSelected.
 */
package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.dialogs.AdViewKt;
import teltalia.saude.peso.dieta.dialogs.RateDialogKt;

public final class SettingsActivity extends AppCompatActivity {

    /**
     * Maps view ids to the views found for them; it stays null until the first lookup creates it.
     */
    private HashMap _$_findViewCache;

    private final void setupRecycler() {
        RecyclerView recycler = (RecyclerView) findCachedView(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recycler, "recycler");
        Context context = (Context) this;
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The second lookup is served from the cache filled by the first one.
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler");
        recyclerView.setAdapter(new SettingsAdapter(context));
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return (View) view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        RateDialogKt.enableHomeUp((AppCompatActivity) this);
        this.setupRecycler();
        AdView adView = (AdView) findCachedView(R.id.adView);
        Intrinsics.checkExpressionValueIsNotNull(adView, "adView");
        AdViewKt.loadAd(adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // item may be null, so its id is boxed and compared only when present; every item, home
        // included, is still passed on to the superclass.
        Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
        int homeId = android.R.id.home;
        if (itemId != null && itemId.intValue() == homeId) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
