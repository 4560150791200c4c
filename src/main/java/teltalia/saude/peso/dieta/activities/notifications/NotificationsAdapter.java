/*
 * Lists the MealReminder objects read from MealReminder.companion.getAll in the constructor, one
 * row each, with a title, a formatted time and an enabled checkbox. Tapping the time opens a
 * 24-hour TimePickerDialog, and the chosen time is stored on the reminder as an "HH:mm" string.
 * Toggling the checkbox stores the enabled flag. After either change the adapter calls
 * NotificationJob's scheduleNotification with its context and asks RecyclerView to rebind that
 * row, so the row redraws from the updated reminder. Each holder caches its row's child views by
 * id.
 */
package teltalia.saude.peso.dieta.activities.notifications;

import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlinx.android.extensions.LayoutContainer;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.components.FontTextView;
import teltalia.saude.peso.dieta.notifications.MealReminder;
import teltalia.saude.peso.dieta.notifications.NotificationJob;

public final class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MealReminder> reminders;
    private Context context;

    public final class NotificationViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
        public final void showTimePicker(final MealReminder item) {
            int hour = item.getHour();
            int minute = item.getMinute();
            (new TimePickerDialog(NotificationsAdapter.this.getContext(), new TimePickerDialog.OnTimeSetListener() {
                @Override
                public final void onTimeSet(TimePicker picker, int hourOfDay, int minuteOfHour) {
                    Object[] hourArgs = new Object[]{hourOfDay};
                    // %02d pads to two digits, so hour 7 and minute 5 give "07:05".
                    String hourText = String.format("%02d", Arrays.copyOf(hourArgs, hourArgs.length));
                    Object[] minuteArgs = new Object[]{minuteOfHour};
                    String minuteText = String.format("%02d", Arrays.copyOf(minuteArgs, minuteArgs.length));
                    String time = hourText + ":" + minuteText;
                    // The time is set on the reminder before scheduleNotification runs, so
                    // scheduling works from the new value.
                    item.setTime(NotificationsAdapter.this.getContext(), time);
                    NotificationJob.companion.scheduleNotification(NotificationsAdapter.this.getContext());
                    // The position is read when the time is chosen, so the row rebinds wherever it
                    // sits at that moment.
                    NotificationsAdapter.this.notifyItemChanged(NotificationViewHolder.this.getAdapterPosition());
                }
            }, hour, minute, true)).show();
        }

        public final void bind(final MealReminder item) {
            FontTextView titleView = (FontTextView) this.findCachedViewById(R.id.title);
            titleView.setText(item.getTitle());
            FontTextView timeView = (FontTextView) this.findCachedViewById(R.id.time);
            timeView.setText(item.getFormattedTime());
            AppCompatCheckBox checkBox = (AppCompatCheckBox) this.findCachedViewById(R.id.checkbox);
            // The checked state is set before this item's listener is attached below.
            // The previous item's listener is removed first, so setting the state saves nothing.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isEnabled());
            ((FontTextView) this.findCachedViewById(R.id.time)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    NotificationViewHolder.this.showTimePicker(item);
                }
            });
            ((AppCompatCheckBox) this.findCachedViewById(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    // The flag is stored first, so scheduleNotification works from the updated state.
                    item.setEnabled(NotificationsAdapter.this.getContext(), isChecked);
                    NotificationJob.companion.scheduleNotification(NotificationsAdapter.this.getContext());
                    // The listener is detached before the row gets rebound.
                    ((AppCompatCheckBox) NotificationViewHolder.this.findCachedViewById(R.id.checkbox)).setOnCheckedChangeListener(null);
                    NotificationsAdapter.this.notifyItemChanged(NotificationViewHolder.this.getAdapterPosition());
                }
            });
        }

        @Override
        public View getContainerView() {
            return this.containerView;
        }

        // Looks views up once inside the row and keeps them by id.
        public View findCachedViewById(int id) {
            if (this.viewCache == null) {
                this.viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(id);
            if (view == null) {
                View container = this.getContainerView();
                if (container == null) {
                    return null;
                }

                view = container.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }

        /**
         * Created on the first lookup and kept per holder, since each holder owns its own row
         * views.
         */
        private HashMap viewCache;
        private final View containerView;

        public NotificationViewHolder(View containerView) {
            super(containerView);
            this.containerView = containerView;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed by the list read in the constructor; reminders added elsewhere appear
        // only in a new adapter.
        return this.reminders.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated without attaching it, so RecyclerView adds it and the parent's
        // layout params apply.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NotificationViewHolder) holder).bind(this.reminders.get(position));
    }

    public final Context getContext() {
        return this.context;
    }

    public NotificationsAdapter(Context context) {
        super();
        this.context = context;
        // The reminders are read once here and then drive every row; edits go through the reminder
        // objects in this list.
        this.reminders = MealReminder.companion.getAll(this.context);
    }
}
