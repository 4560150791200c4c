/*
 * Settings row with a title, a description and a zero-argument action that runs when the row is
 * clicked; it has no setters. The constructor passes each argument through Kotlin's null checks,
 * which throw on null. The nested Companion builds the full row list from string resources read
 * through the given context, and each row's action keeps that same context.
 */
package teltalia.saude.peso.dieta.activities.settings;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import teltalia.saude.peso.dieta.R;

public final class SettingsItem {

    private String title;
    private String description;
    private kotlin.jvm.functions.Function0<Unit> action;
    /**
     * Single shared Companion, created with the marker overload because the no-argument
     * constructor is private.
     */
    public static final SettingsItem.Companion Companion = new SettingsItem.Companion((DefaultConstructorMarker) null);

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final kotlin.jvm.functions.Function0<Unit> getAction() {
        return this.action;
    }

    public SettingsItem(String title, String description, kotlin.jvm.functions.Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(action, "action");
        this.title = title;
        this.description = description;
        this.action = action;
    }

    public static final class Companion {

        /**
         * Builds two rows in display order, notifications first and then rating. The strings are
         * read when this is called, so a later resource change shows only in a list built again.
         */
        public final List<teltalia.saude.peso.dieta.activities.settings.SettingsItem> createItems(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            List items = (List) (new ArrayList());
            String title = context.getString(R.string.notifications_title);
            Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.notifications_title)");
            String description = context.getString(R.string.notifications_desc);
            Intrinsics.checkExpressionValueIsNotNull(description, "context.getString(R.string.notifications_desc)");
            // NotificationsAction and RateAction both keep the context they are given, so the
            // items hold it for as long as they live.
            kotlin.jvm.functions.Function0<Unit> action = new NotificationsAction(context);
            items.add(new teltalia.saude.peso.dieta.activities.settings.SettingsItem(title, description, action));
            title = context.getString(R.string.rate_title);
            Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.rate_title)");
            description = context.getString(R.string.rate_desc);
            Intrinsics.checkExpressionValueIsNotNull(description, "context.getString(R.string.rate_desc)");
            action = new RateAction(context);
            items.add(new teltalia.saude.peso.dieta.activities.settings.SettingsItem(title, description, action));
            return items;
        }

        private Companion() {
        }

        // Overload that takes Kotlin's default-constructor marker
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
