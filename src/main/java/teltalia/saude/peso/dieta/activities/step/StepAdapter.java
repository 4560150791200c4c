/*
 * RecyclerView adapter for a step's list: each Step gets an item_step card, and once there are at
 * least two steps an ad card is slotted in at position 2. Positions after the ad map to steps one
 * index lower, so getItemCount, getItemViewType and onBindViewHolder must agree on that offset.
 * Each bind fills a card, saves checkbox changes straight into the Step, and sends the action
 * button and the notes field through StepTitleHelper.handleStep. If that helper runs its confirm
 * callback, the row is redrawn and the item click listener receives the adapter position. setSteps
 * replaces the whole list and redraws every row.
 */
package teltalia.saude.peso.dieta.activities.step;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.activities.AdViewHolder;
import teltalia.saude.peso.dieta.components.FontButton;
import teltalia.saude.peso.dieta.components.FontTextView;
import teltalia.saude.peso.dieta.dialogs.ViewVisibilityKt;
import teltalia.saude.peso.dieta.models.Step;
import teltalia.saude.peso.dieta.models.StepItem;
import teltalia.saude.peso.dieta.steps.StepItemCatalog;
import teltalia.saude.peso.dieta.utils.StepTitleHelper;

public final class StepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type 1 marks the ad row.
     */
    private final int adViewType;
    /**
     * Never assigned, so it keeps Java's default of 0, which differs from the ad type.
     */
    private int normalViewType;
    private Context context;
    /**
     * Starts empty and is swapped whole by setSteps; the adapter keeps the caller's list reference
     * rather than a copy.
     */
    private List<? extends Step> steps;
    /**
     * Receives the adapter position after a step's action is confirmed. It may be null, and
     * confirmAction checks for that.
     */
    private Function1<? super Integer, Unit> itemClickListener;

    // One extra row for the ad
    @Override
    public int getItemCount() {
        // The count is the steps plus the ad row, which needs two steps before it. For example,
        // 5 steps give 6 rows, and an empty list gives none.
        return this.steps.size() >= 2 ? this.steps.size() + 1 : this.steps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 2 is the ad, and with fewer than two steps getItemCount never reaches it.
        // For example, 3 steps give 4 rows with types normal, normal, ad, normal.
        return position == 2 ? this.adViewType : this.normalViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // A step holder is made first; for the ad type both the view and the holder are replaced
        // by the ad card, so viewType decides which holder is returned.
        View view = inflater.inflate(R.layout.item_step, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026item_step, parent, false)");
        RecyclerView.ViewHolder holder = new StepAdapter.StepViewHolder(view);

        if (viewType == this.adViewType) {
            view = inflater.inflate(R.layout.item_card_ad_steps, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026_ad_steps, parent, false)");
            holder = new AdViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        // The holder's class, not the position, decides what gets bound: a step holder receives a
        // step and an ad holder receives loadAd.
        StepAdapter.StepViewHolder adapterHolder = holder instanceof StepAdapter.StepViewHolder
                ? (StepAdapter.StepViewHolder) holder : null;

        if (adapterHolder != null) {
            // Rows after the ad are shifted by one
            int index;
            // For example, with 4 steps, positions 0 and 1 show steps 0 and 1, position 2 is the
            // ad, and positions 3 and 4 show steps 2 and 3.
            if (position >= 2) {
                index = position - 1;
            } else {
                index = position;
            }

            adapterHolder.bind((Step) this.steps.get(index));
        }

        AdViewHolder adViewHolder = holder instanceof AdViewHolder ? (AdViewHolder) holder : null;
        if (adViewHolder != null) {
            // Runs each time the ad row is bound, including rebinds after scrolling or a data
            // change.
            adViewHolder.loadAd();
        }
    }

    /**
     * Replaces any earlier listener; null turns the confirmation callback off.
     */
    public final void setItemClickListener(Function1<? super Integer, Unit> listener) {
        this.itemClickListener = listener;
    }

    public final void setSteps(List<? extends Step> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        // The new list is used as given, and every row is redrawn because notifyDataSetChanged
        // does not say what changed.
        this.steps = items;
        this.notifyDataSetChanged();
    }

    // Accessor used by the inner view holder
    public static final Context getContext(StepAdapter $this) {
        return $this.context;
    }

    public final Function1<Integer, Unit> getItemClickListener() {
        return (Function1<Integer, Unit>) this.itemClickListener;
    }

    public StepAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.steps = CollectionsKt.emptyList();
        // getItemViewType and onCreateViewHolder both compare against this value.
        this.adViewType = 1;
    }

    public final class StepViewHolder extends RecyclerView.ViewHolder implements kotlinx.android.extensions.LayoutContainer {

        private Step step;
        private HashMap _$_findViewCache;
        private final View containerView;

        public final void bind(final Step item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            this.step = item;

            FontTextView textView = (FontTextView) this.findCachedView(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "title");
            textView.setText((CharSequence) item.realTitle);

            textView = (FontTextView) this.findCachedView(R.id.description);
            Intrinsics.checkExpressionValueIsNotNull(textView, "description");
            textView.setText((CharSequence) item.realDescription);

            // The sub-items are fetched from StepItemCatalog for this step on every bind, using
            // the adapter's context.
            List<StepItem> items = StepItemCatalog.Companion.items(StepAdapter.getContext(StepAdapter.this), item);
            textView = (FontTextView) this.findCachedView(R.id.items);
            Intrinsics.checkExpressionValueIsNotNull(textView, "items");

            // Nombres de los elementos, uno por línea
            Iterable<StepItem> iterable = (Iterable) items;
            // collectionSizeOrDefault uses the iterable's size when it is a Collection and 10
            // otherwise, only to presize the list.
            Collection names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (StepItem stepItem : iterable) {
                names.add(String.valueOf(stepItem.name));
            }
            // With limit -1, joinToString joins every name with newlines and no prefix or postfix,
            // so the truncation text is never appended; an empty list gives an empty string.
            textView.setText(CollectionsKt.joinToString(names, "\n", "", "", -1, "...",
                    null));

            textView = (FontTextView) this.findCachedView(R.id.items);
            Intrinsics.checkExpressionValueIsNotNull(textView, "items");

            // Condición para determinar si el item es visible
            ViewVisibilityKt.setVisible((View) textView, !(((Collection) items).size() <= 0));

            textView = (FontTextView) this.findCachedView(R.id.description);
            Intrinsics.checkExpressionValueIsNotNull(textView, "description");

            // Condicion para determinar si "description" es visible
            String description = item.description;
            // Visibility follows item.description, not the realDescription text shown above it.
            Intrinsics.checkExpressionValueIsNotNull(description, "item.description");
            // isBlank is true for empty or whitespace-only text; XOR with true negates it, so the
            // description shows only when it has at least one visible character.
            boolean visible = StringsKt.isBlank(description);
            visible = visible ^ true;

            ViewVisibilityKt.setVisible((View) textView, visible);

            // Notas del paso
            textView = (FontTextView) this.findCachedView(R.id.input);
            Intrinsics.checkExpressionValueIsNotNull(textView, "input");
            textView.setText((CharSequence) item.notes);

            // Condicion para determinar si el item está completo
            AppCompatCheckBox checkBox = (AppCompatCheckBox) this.findCachedView(R.id.checkbox);
            Intrinsics.checkExpressionValueIsNotNull(checkBox, "checkbox");
            Boolean completed = item.completed;
            Intrinsics.checkExpressionValueIsNotNull(completed, "item.completed");
            // The previous step's listener is removed first, so setting the state saves nothing.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(completed.booleanValue());

            checkBox = (AppCompatCheckBox) this.findCachedView(R.id.checkbox);
            // A fresh listener bound to this item is attached only after setChecked, so only later
            // taps reach it, and each tap saves the Step right away.
            StepCompletedListener completedListener = new StepCompletedListener(item);
            checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) completedListener);


            FontButton button = (FontButton) this.findCachedView(R.id.action);
            Intrinsics.checkExpressionValueIsNotNull(button, "action");
            StepTitleHelper titleHelper = StepTitleHelper.INSTANCE;
            Context stepContext = StepAdapter.getContext(StepAdapter.this);
            String title = item.title;
            Intrinsics.checkExpressionValueIsNotNull(title, "item.title");
            // The button label is built by StepTitleHelper.getTitleText from the raw title, not
            // from realTitle.
            button.setText((CharSequence) titleHelper.getTitleText(stepContext, title));

            // Function0 created on each bind and shared by the action button and the notes field.
            // It captures this item and this holder, so both views act on the step currently
            // bound.
            final class HandleAction extends Lambda implements kotlin.jvm.functions.Function0 {

                HandleAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    this.handleAction();
                    return Unit.INSTANCE;
                }

                public final void handleAction() {
                    // Handed to handleStep as the callback for when the step has been dealt with.
                    // It reads the holder's adapter position when it runs, not at bind time.
                    final class ConfirmAction extends Lambda implements kotlin.jvm.functions.Function0 {

                        ConfirmAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            this.confirmAction();
                            return Unit.INSTANCE;
                        }

                        // Refreshes the row and notifies the listener
                        public final void confirmAction() {
                            // The listener gets an adapter position, which after the ad is one
                            // more than the step index; for example, the third step sits at
                            // position 3.
                            StepAdapter.this.notifyItemChanged(StepAdapter.StepViewHolder.this.getAdapterPosition());
                            Function1<Integer, Unit> listener = StepAdapter.this.getItemClickListener();
                            if (listener != null) {
                                Unit result = listener.invoke(StepAdapter.StepViewHolder.this.getAdapterPosition());
                            }

                        }
                    }

                    StepTitleHelper helper = StepTitleHelper.INSTANCE;
                    Context context = StepAdapter.getContext(StepAdapter.this);
                    ConfirmAction confirmAction = new ConfirmAction();
                    // handleStep decides whether and when confirmAction runs; nothing in this
                    // class invokes it directly.
                    helper.handleStep(context, item, confirmAction);
                }
            }

            HandleAction handleAction = new HandleAction();

            button = (FontButton) this.findCachedView(R.id.action);
            StepActionClickListener listener = new StepActionClickListener(handleAction);
            // The button and the notes field both run this same HandleAction instance.
            button.setOnClickListener((View.OnClickListener) listener);


            textView = (FontTextView) this.findCachedView(R.id.input);
            StepInputClickListener inputListener = new StepInputClickListener(handleAction);
            textView.setOnClickListener((View.OnClickListener) inputListener);
            boolean hasAction = item.hasAction();
            String notes = item.notes;
            Intrinsics.checkExpressionValueIsNotNull(notes, "item.notes");
            // output is true when notes has at least one character; whitespace counts, unlike the
            // blank check used for the description.
            boolean output = ((CharSequence) notes).length() > 0;

            // With an action and no notes the button shows; with notes the input shows instead
            if (hasAction && !output) {
                button = (FontButton) this.findCachedView(R.id.action);
                Intrinsics.checkExpressionValueIsNotNull(button, "action");
                ViewVisibilityKt.show((View) button);

            } else {
                // This branch returns early because it is the only case that leaves the notes
                // field visible: with an action and no notes the button shows, with both the input
                // shows, and with no action both are hidden.
                if (hasAction && output) {
                    button = (FontButton) this.findCachedView(R.id.action);
                    Intrinsics.checkExpressionValueIsNotNull(button, "action");
                    ViewVisibilityKt.hide((View) button);
                    textView = (FontTextView) this.findCachedView(R.id.input);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "input");
                    ViewVisibilityKt.show((View) textView);
                    return;
                } else if (!hasAction) {
                    button = (FontButton) this.findCachedView(R.id.action);
                    Intrinsics.checkExpressionValueIsNotNull(button, "action");
                    ViewVisibilityKt.hide((View) button);
                }
            }

            // Reached in every case except action-with-notes, so the notes field is hidden
            // whenever there is no action, even if notes exist.
            textView = (FontTextView) this.findCachedView(R.id.input);
            Intrinsics.checkExpressionValueIsNotNull(textView, "input");
            ViewVisibilityKt.hide((View) textView);
        }

        // Looks a view up inside the item once and keeps it for later calls
        public View findCachedView(int i) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }

            View view = (View) this._$_findViewCache.get(i);
            if (view == null) {
                View container = this.getContainerView();
                // A null container returns before anything is cached, so a later call can still
                // look the id up.
                if (container == null) {
                    return null;
                }

                View found = container.findViewById(i);
                this._$_findViewCache.put(i, found);
                return found;
            } else {
                return view;
            }
        }

        @Override
        public View getContainerView() {
            return this.containerView;
        }

        public StepViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkParameterIsNotNull(containerView, "containerView");
            this.containerView = containerView;
        }
    }
}
