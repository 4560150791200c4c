/*
 * Shows the daily steps of the catalog whose group is Diet as a vertical list. onCreate sets the
 * layout before populateMealList runs, because that method finds the recycler view through
 * findCachedViewById, and findViewById returns null until a content view is set. The filtered
 * steps go to a ListMealsAdapter, which draws one row per step. The toolbar's up arrow closes the
 * screen.
 */
package teltalia.saude.peso.dieta.activities.listMeals;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.steps2.StepGroup;

public final class ListMealsActivity extends AppCompatActivity {
    private HashMap viewCache;
    private ListMealsAdapter adapter;

    private final void populateMealList() {
        DailyStepCatalog.Companion catalog = DailyStepCatalog.Companion;
        Context context = (Context) this;
        ArrayList<DailyStep> dietSteps = new ArrayList<>();
        // Steps stay in catalog order, and only those whose type is StepGroup.Diet are kept, so
        // steps of other groups never reach the adapter.
        for (DailyStep step : catalog.items(context)) {
            if (step.getType() == StepGroup.Diet) {
                dietSteps.add(step);
            }
        }

        this.adapter = new ListMealsAdapter(context);
        ListMealsAdapter mealsAdapter = this.adapter;
        if (mealsAdapter != null) {
            mealsAdapter.setItems(dietSteps);
        }

        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Both lookups return the same view, and this second one is served from viewCache.
        RecyclerView sameRecyclerView = (RecyclerView) this.findCachedViewById(R.id.recyclerView);
        sameRecyclerView.setAdapter(this.adapter);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.setTitle("Lista de items");
    }

    // Looks views up once and keeps them by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A missing id stores null, so get returns null again and findViewById is retried on every
        // later call for that id.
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
        this.setContentView(R.layout.activity_list_meals);
        this.populateMealList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow finishes the screen; super is still called for every item and its
        // result is returned.
        if (item != null && item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
