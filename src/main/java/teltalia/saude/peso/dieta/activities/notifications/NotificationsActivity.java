/*
 * Screen that lists the meal reminders and loads a banner ad. onCreate sets the layout first,
 * because every later view lookup depends on it. It then turns on the up arrow through
 * enableHomeUp, fills the recycler view with a NotificationsAdapter that reads the reminders
 * itself, and loads the ad into adView. Pressing the up arrow finishes the activity.
 */
package teltalia.saude.peso.dieta.activities.notifications;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.util.HashMap;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.dialogs.AdViewKt;
import teltalia.saude.peso.dieta.dialogs.RateDialogKt;

public final class NotificationsActivity extends AppCompatActivity {
    private HashMap viewCache;

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
        Context context = (Context) this;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The second lookup returns the same recycler view from viewCache.
        recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
        recyclerView.setAdapter(new NotificationsAdapter(context));
    }

    // Looks views up once and keeps them by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notifications);
        RateDialogKt.enableHomeUp(this);
        this.setupRecyclerView();
        AdView adView = (AdView) this.findCachedViewById(R.id.adView);
        AdViewKt.loadAd(adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Integer itemId;
        // A null item gives a null id, so only a real home press finishes the screen; super is
        // still called in every case.
        if (item != null) {
            itemId = item.getItemId();
        } else {
            itemId = null;
        }

        if (itemId != null && itemId.intValue() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
