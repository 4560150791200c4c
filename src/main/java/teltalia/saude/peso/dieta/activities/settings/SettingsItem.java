package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;

import b.d.b.d;
import b.d.b.f;
import b.g_2;

import java.util.ArrayList;
import java.util.List;

import teltalia.saude.peso.dieta.R;

/**
 * One settings row: a title, a description and the action run when the row is tapped. All three
 * are required at construction.
 */
public final class SettingsItem {

    private String title;
    private String description;
    private b.d.a.a_2<g_2> action;
    public static final SettingsItem.Companion Companion = new SettingsItem.Companion((d) null);

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final b.d.a.a_2<g_2> getAction() {
        return this.action;
    }

    public SettingsItem(String title, String description, b.d.a.a_2<g_2> action) {
        f.b(title, "title");
        f.b(description, "description");
        f.b(action, "action");
        this.title = title;
        this.description = description;
        this.action = action;
    }

    public static final class Companion {

        /**
         * Builds a new list on each call, in fixed order: notifications first, then rating. The
         * rows appear on screen in this order.
         */
        public final List<teltalia.saude.peso.dieta.activities.settings.SettingsItem> createItems(Context context) {
            f.b(context, "context");
            List items = (List) (new ArrayList());
            // Strings are read once from the context's resources, so they keep the language that
            // was active when the list was built.
            String title = context.getString(R.string.notifications_title);
            f.a((Object) title, "context.getString(R.string.notifications_title)");
            String description = context.getString(R.string.notifications_desc);
            f.a((Object) description, "context.getString(R.string.notifications_desc)");
            b.d.a.a_2<g_2> action = (b.d.a.a_2) (new NotificationsAction(context));
            items.add(new teltalia.saude.peso.dieta.activities.settings.SettingsItem(title, description, action));
            title = context.getString(R.string.rate_title);
            f.a((Object) title, "context.getString(R.string.rate_title)");
            description = context.getString(R.string.rate_desc);
            f.a((Object) description, "context.getString(R.string.rate_desc)");
            action = (b.d.a.a_2) (new RateAction(context));
            items.add(new teltalia.saude.peso.dieta.activities.settings.SettingsItem(title, description, action));
            return items;
        }

        private Companion() {
        }

        // Overload that takes Kotlin's default-constructor marker
        public Companion(d marker) {
            this();
        }
    }
}
