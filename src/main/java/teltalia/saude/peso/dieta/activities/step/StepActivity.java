/*
 * Screen showing the parts of one daily step, chosen by an id carried in the launching intent.
 * onCreate sets the layout and calls loadStep, which resolves the id through DailyStepCatalog,
 * builds the StepAdapter in setupRecyclerView, then turns on the action bar up arrow and sets the
 * title from the step name. setupRecyclerView reads dailyStep, so the lookup must come before it.
 * With a missing or wrong-typed id the step stays null, the list stays empty and the title is set
 * to null. The home item finishes the activity.
 */
package teltalia.saude.peso.dieta.activities.step;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.dialogs.RateDialogKt;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.steps.StepCatalog;
import teltalia.saude.peso.dieta.utils.AppConstants;

public final class StepActivity extends AppCompatActivity {

    /**
     * Created in setupRecyclerView; it stays null until loadStep has run.
     */
    private StepAdapter adapter;
    /**
     * Null when the intent has no usable id or findById finds no step.
     */
    private DailyStep dailyStep;
    /**
     * Maps view ids to the views found for them; it stays null until the first lookup creates it.
     */
    private HashMap _$_findViewCache;

    private final void loadStep() {
        Serializable dailyStepId = this.getIntent()
                .getSerializableExtra(AppConstants.Companion.getStepId());

        // Only a Long extra is accepted; an Integer or any other Serializable is treated as absent
        // rather than cast.
        if (!(dailyStepId instanceof Long))
            dailyStepId = null;
        Long stepId = (Long) dailyStepId;

        if (stepId != null) {
            long dailyStepIdLong = ((Number) stepId).longValue();
            // This result may be null, and every later use of dailyStep checks for that.
            this.dailyStep = DailyStepCatalog.Companion.findById(dailyStepIdLong, (Context) this);
        }

        this.setupRecyclerView();
        android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        DailyStep step = this.dailyStep;
        this.setTitle((CharSequence) (step != null ? step.name : null));
        // Both optional arguments take their defaults.
        RateDialogKt.applyTitleStyle(this);
    }

    private final void setupRecyclerView() {
        Context context = (Context) this;
        // With the shared no-op listener installed, a confirmed step action only refreshes its
        // row.
        this.adapter = new StepAdapter(context);
        StepAdapter stepAdapter = this.adapter;
        if (stepAdapter != null) {
            stepAdapter.setItemClickListener(NoOpIntCallback.INSTANCE);
        }

        DailyStep step = this.dailyStep;
        if (step != null) {
            StepAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                // setSteps also calls notifyDataSetChanged, so the new rows are drawn at once.
                currentAdapter.setSteps(StepCatalog.Companion.items(context, step));
            }
        }

        RecyclerView recyclerView;
        recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        // false keeps the normal top-to-bottom order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The second lookup is served from the cache filled by the first one.
        recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setAdapter(this.adapter);
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return (View) view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_step);
        this.loadStep();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A null item skips the finish check, and the superclass still receives the call.
        Integer itemId = item != null ? Integer.valueOf(item.getItemId()) : null;
        int homeId = android.R.id.home;
        if (itemId != null && itemId.intValue() == homeId) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
