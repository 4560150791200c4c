/*
 * Draws each DailyStep as a row with its realName as the title and, under it, the names of the
 * items in its meal steps, one per line. The activity passes the list in through setItems, which
 * swaps in the whole list and redraws every row. Until then the adapter holds an empty list, so
 * getItemCount is zero. Butter Knife fills the ViewHolder's text fields in its constructor, and
 * bind passes each item name, with the outer adapter's context, to getStringByName for the text
 * that is shown.
 */
package teltalia.saude.peso.dieta.activities.listMeals;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.dialogs.ContextUtilsKt;
import teltalia.saude.peso.dieta.models.DailyStep;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.models.StepItem;
import teltalia.saude.peso.dieta.steps2.ActivityType;

public final class ListMealsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<? extends DailyStep> items;
    private Context context;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.meals)
        public TextView meals;
        private DailyStep currentItem;

        public final void bind(DailyStep item) {
            this.currentItem = item;
            TextView titleView = this.title;
            titleView.setText(item.realName);
            TextView mealsView = this.meals;

            // Example: a meal step with items A and B, followed by a non-meal step with item C,
            // shows A and B on two lines, and C is dropped.
            List<Step> steps = item.steps();
            Collection<Step> mealSteps = new ArrayList<>();

            for (Step step : steps) {
                if (step.getType() == ActivityType.Meal) {
                    mealSteps.add(step);
                }
            }

            // collectionSizeOrDefault only sets the starting capacity: the size when the argument
            // is a Collection, 10 otherwise.
            Collection<List<StepItem>> stepItemLists = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mealSteps, 10));
            for (Step step : mealSteps) {
                stepItemLists.add(step.stepItems());
            }

            Iterable<StepItem> stepItems = CollectionsKt.flatten(stepItemLists);
            Collection<String> mealNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stepItems, 10));

            for (StepItem stepItem : stepItems) {
                Context itemContext = ListMealsAdapter.this.getContext();
                String name = stepItem.name;
                mealNames.add(ContextUtilsKt.getStringByName(itemContext, name));
            }

            // A limit of -1 means no limit, so the "..." truncation never applies. The prefix and
            // postfix are empty, and a step with no meal items shows an empty string.
            mealsView.setText(CollectionsKt.joinToString(mealNames, "\n", "", "", -1, "...", null));
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // Never null, since the constructor starts with an empty list and setItems replaces it.
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent's layout params apply and RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_step_meals, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(this.items.get(position));
    }

    public final void setItems(List<? extends DailyStep> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public final Context getContext() {
        return this.context;
    }

    public ListMealsAdapter(Context context) {
        super();
        this.context = context;
        this.items = CollectionsKt.emptyList();
    }
}
