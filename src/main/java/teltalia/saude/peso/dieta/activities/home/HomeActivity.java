/*
 * Shows the launcher screen: a total-progress line above a list with one row per DailyStep from
 * DailyStepCatalog, where tapping a row starts StepActivity with that day's id. onCreate attaches
 * the single HomeAdapter field to the RecyclerView. Every onResume calls refresh, which gives the
 * adapter a freshly read list and rewrites the total text. The options menu either opens settings
 * or, after a confirm dialog, erases all progress and refreshes inside the same callback. Rows are
 * bound by the inner DayViewHolder, which reads its strings through the enclosing activity.
 */
package teltalia.saude.peso.dieta.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.activities.step.StepActivity;
import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.dialogs.ViewVisibilityKt;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.steps.DailyStepCatalog;
import teltalia.saude.peso.dieta.utils.AppConstants;

/**
 * Launcher screen: the total progress above one row per daily step. A tap on a row opens that
 * day's steps.
 */
public final class HomeActivity extends AppCompatActivity {
    /**
     * Created with the activity and kept for its lifetime. refresh replaces the adapter's list,
     * not the adapter, so the RecyclerView set up in onCreate keeps pointing at this object.
     */
    private final HomeAdapter adapter = new HomeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_home);
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is empty here and is filled by onResume, which runs after onCreate.
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress may have changed on the step screen, so the list is read again each time.
        this.refresh();
        // Runs after refresh on every resume, so any rate dialog opens over an already filled
        // list.
        ContextUtilsKt.showRateDialogIfPossible(this, false);
    }

    private void refresh() {
        // The items are read from the catalog again on each call, and setItems swaps the whole
        // list and redraws every row.
        this.adapter.setItems(DailyStepCatalog.Companion.items(this));
        TextView total = (TextView) this.findViewById(R.id.total);
        // totalPercent is a fraction. For example, 2 of 46 steps done gives about 0.0435, which
        // wholePercent turns into 4.
        total.setText(this.getString(R.string.home_total, wholePercent(DailyStep.totalPercent(this))));
    }

    // A fraction such as 0.25 as a whole percent such as 25. NaN (no steps) rounds to 0.
    private static int wholePercent(float fraction) {
        // Math.round on a float returns an int and rounds halves up, so 0.125 × 100 = 12.5 shows
        // as 13.
        return Math.round(fraction * 100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            ContextUtilsKt.openSettings(this);
            return true;
        }
        if (item.getItemId() == R.id.erase) {
            // Progress is erased only inside the confirm callback, so dismissing the dialog leaves
            // it untouched. The lambda returns Unit.INSTANCE because the callback is a Kotlin
            // function type.
            ContextUtilsKt.showConfirmDialog(this, R.string.erase_title, R.string.erase_message, R.string.erase_confirm, () -> {
                DailyStepCatalog.Companion.eraseAll(this);
                // Refreshes here so the list and total show the erased state without waiting for
                // the next onResume.
                this.refresh();
                return Unit.INSTANCE;
            });
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final class HomeAdapter extends RecyclerView.Adapter<DayViewHolder> {
        /**
         * Stays empty until the first setItems, so getItemCount is 0 before onResume.
         */
        private List<DailyStep> items = Collections.emptyList();

        void setItems(List<DailyStep> items) {
            this.items = items;
            // A full reload with no per-item diff, so every visible row is rebound.
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; parent still
            // supplies the layout params.
            View view = LayoutInflater.from(HomeActivity.this).inflate(R.layout.item_home, parent, false);
            return new DayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DayViewHolder holder, int position) {
            holder.bind(this.items.get(position));
        }
    }

    private final class DayViewHolder extends RecyclerView.ViewHolder {
        DayViewHolder(View view) {
            super(view);
        }

        /**
         * Views are looked up on every bind instead of being cached. Rows are reused, so every
         * field, including the visibility of the next line, must be set on each call.
         */
        void bind(DailyStep item) {
            ((TextView) this.itemView.findViewById(R.id.name)).setText(item.realName);
            ((TextView) this.itemView.findViewById(R.id.description)).setText(item.realDescription);
            ((TextView) this.itemView.findViewById(R.id.progress)).setText(
                    HomeActivity.this.getString(R.string.home_percent, wholePercent(item.percent())));

            // A finished day has no next step to show.
            TextView next = (TextView) this.itemView.findViewById(R.id.next);
            boolean completed = item.completed();
            ViewVisibilityKt.setVisible(next, !completed);
            if (!completed) {
                // nextStep is only requested when the day is unfinished.
                next.setText(HomeActivity.this.getString(R.string.home_next, item.nextStep(HomeActivity.this).realTitle));
            }

            // The listener captures this bind's item, so a reused row opens the day it currently
            // shows.
            this.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(HomeActivity.this, StepActivity.class);
                // A Long (Serializable) extra, the only type StepActivity accepts.
                intent.putExtra(AppConstants.Companion.getStepId(), item.getId());
                HomeActivity.this.startActivity(intent);
            });
        }
    }
}
