/*
 * Holds one meal reminder: an id, three display texts, and a mutable hour, minute and enabled
 * flag. Companion.getAll builds the five fixed reminders from breakfast to dinner; through create
 * it reads each one's stored time (with a default) and active flag from PreferenceStore. getNext
 * chooses among those reminders by getNextTrigger. setTime and setEnabled update the object and
 * write the same value to PreferenceStore under the id, so a later getAll sees the change. Times
 * travel as "HH:mm" strings and parseTime splits them into integers.
 */
package teltalia.saude.peso.dieta.notifications;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import teltalia.saude.peso.dieta.R;
import teltalia.saude.peso.dieta.utils.PreferenceStore;

/**
 * One of the day's meal reminders. Its time ("HH:mm") and on/off flag live in PreferenceStore
 * under its id; the texts come from string resources.
 */
public final class MealReminder {
    private final String id;
    private final String title;
    private final String notificationTitle;
    private final String notificationContent;
    /**
     * hour and minute are set only by parseTime, which is called from the constructor and from
     * setTime.
     */
    private int hour;
    private int minute;
    private boolean enabled;
    public static final Companion companion = new Companion();

    public MealReminder(String id, String title, String notificationTitle, String notificationContent, String time, boolean enabled) {
        this.id = id;
        this.title = title;
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
        this.enabled = enabled;
        // Parsing comes after the other fields are assigned. A malformed time throws here, and the
        // constructor fails.
        parseTime(time);
    }

    private final void parseTime(String time) {
        // "12:30" splits into ["12","30"], giving hour 12 and minute 30. A string with no colon
        // throws ArrayIndexOutOfBoundsException on parts[1], and non-digits throw
        // NumberFormatException. There is no range check on the values.
        String[] parts = time.split(":");
        this.hour = Integer.parseInt(parts[0]);
        this.minute = Integer.parseInt(parts[1]);
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getNotificationTitle() {
        return this.notificationTitle;
    }

    public final String getNotificationContent() {
        return this.notificationContent;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getMinute() {
        return this.minute;
    }

    public final String getFormattedTime() {
        // Both fields are zero-padded to two digits, so hour 8 and minute 5 give "08:05".
        return String.format("%02d:%02d", this.hour, this.minute);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Today at the reminder's time if that is still ahead of now, otherwise tomorrow at that time.
     */
    public final Date getNextTrigger() {
        Calendar calendar = Calendar.getInstance();
        // Starts from the current date and time and overwrites only the clock fields, so the date
        // stays today.
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // now is read after the calendar is set, so a time equal to now counts as past. At 09:15,
        // an 08:00 reminder gives tomorrow at 08:00; at 07:00 it gives today at 08:00.
        if (!calendar.getTime().after(new Date())) {
            // Calendar.add carries into the month and year, so the last day of a month rolls to
            // the first of the next month.
            calendar.add(Calendar.DATE, 1);
        }
        return calendar.getTime();
    }

    public final void setTime(Context context, String time) {
        // The time is parsed before it is stored, so a malformed string throws and nothing is
        // written.
        parseTime(time);
        PreferenceStore.Companion.getInstance(context).setTime(this.id, time);
    }

    public final void setEnabled(Context context, boolean enabled) {
        this.enabled = enabled;
        PreferenceStore.Companion.getInstance(context).setActive(this.id, enabled);
    }

    public static final class Companion {

        /**
         * Private; the single instance is the static companion field.
         */
        private Companion() {
        }

        /**
         * Builds a new list on each call, in the order of the day, with the stored time and flag.
         */
        public final List<MealReminder> getAll(Context context) {
            List<MealReminder> reminders = new ArrayList<MealReminder>();
            // The list order (breakfast, morning snack, lunch, afternoon snack, dinner) matters:
            // getNext starts from index 0 and keeps earlier entries on ties.
            reminders.add(create(context, "breakfast", R.string.reminder_breakfast, R.string.reminder_breakfast_notification_title, R.string.reminder_breakfast_notification_content, "08:00"));
            reminders.add(create(context, "morning_snack", R.string.reminder_morning_snack, R.string.reminder_morning_snack_notification_title, R.string.reminder_morning_snack_notification_content, "10:00"));
            reminders.add(create(context, "lunch", R.string.reminder_lunch, R.string.reminder_lunch_notification_title, R.string.reminder_lunch_notification_content, "12:30"));
            reminders.add(create(context, "afternoon_snack", R.string.reminder_afternoon_snack, R.string.reminder_afternoon_snack_notification_title, R.string.reminder_afternoon_snack_notification_content, "16:00"));
            reminders.add(create(context, "dinner", R.string.reminder_dinner, R.string.reminder_dinner_notification_title, R.string.reminder_dinner_notification_content, "19:30"));
            return reminders;
        }

        /**
         * The enabled reminder that triggers first; with none enabled, the first reminder, which
         * is then disabled.
         */
        public final MealReminder getNext(Context context) {
            List<MealReminder> reminders = getAll(context);
            // Index 0 is breakfast, and it stays the answer when no reminder is enabled.
            MealReminder next = reminders.get(0);
            for (MealReminder reminder : reminders) {
                // A reminder replaces the current pick when it is enabled and either the pick is
                // disabled or it fires strictly earlier. Example at 11:00 with only lunch and
                // dinner enabled: breakfast is disabled, so lunch (12:30 today) takes over, and
                // dinner (19:30) is not earlier.
                if (reminder.isEnabled() && (!next.isEnabled() || reminder.getNextTrigger().before(next.getNextTrigger()))) {
                    next = reminder;
                }
            }
            return next;
        }

        private final MealReminder create(Context context, String id, int titleId, int notificationTitleId, int notificationContentId, String defaultTime) {
            PreferenceStore store = PreferenceStore.Companion.getInstance(context);
            // Texts come from the context and state from the store on every call, so each getAll
            // reflects the current preferences.
            return new MealReminder(id, context.getString(titleId), context.getString(notificationTitleId), context.getString(notificationContentId), store.getTime(id, defaultTime), store.isActive(id));
        }
    }
}
