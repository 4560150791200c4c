/*
 * RecyclerView adapter that shows the list built by SettingsItem.Companion.createItems, one
 * item_settings row per entry and a single view type. bind writes the title and description and
 * puts a click listener on the row root that runs the item's action. The list is built once in the
 * constructor from the given context, and nothing in this class replaces it, so getItemCount stays
 * the same for the adapter's life.
 */
package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.components.FontTextView;

public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Filled once in the constructor; the order of this list is the order on screen.
     */
    private List<SettingsItem> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_settings, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SettingsAdapter.SettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ((SettingsAdapter.SettingsViewHolder) holder).bind((SettingsItem) this.items.get(position));
    }

    public SettingsAdapter(Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.items = SettingsItem.Companion.createItems(this.context);
    }

    public final class SettingsViewHolder extends RecyclerView.ViewHolder implements kotlinx.android.extensions.LayoutContainer {

        /**
         * Per-holder cache of row views keyed by id; a recycled holder keeps it across binds,
         * since its row layout stays the same.
         */
        private HashMap _$_findViewCache;
        private final View containerView;

        public final void bind(SettingsItem item) {
            Intrinsics.checkParameterIsNotNull(item, "item");
            FontTextView title = (FontTextView) this.findCachedView(R.id.title);
            Intrinsics.checkExpressionValueIsNotNull(title, "title");
            title.setText((CharSequence) item.getTitle());
            FontTextView desc = (FontTextView) this.findCachedView(R.id.desc);
            Intrinsics.checkExpressionValueIsNotNull(desc, "desc");
            desc.setText((CharSequence) item.getDescription());
            RelativeLayout root = (RelativeLayout) this.findCachedView(R.id.root);

            // A new listener replaces the previous one on each bind, so a recycled row runs the
            // action of the item it now shows.
            root.setOnClickListener((View.OnClickListener) new SettingsItemClickListener(item));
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

        public SettingsViewHolder(View containerView) {
            super(containerView);
            Intrinsics.checkParameterIsNotNull(containerView, "containerView");
            this.containerView = containerView;
        }
    }
}
