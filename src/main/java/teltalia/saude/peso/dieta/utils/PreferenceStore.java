/*
 * Wraps the app's default SharedPreferences in a process-wide singleton and offers typed getters
 * and setters for a few fixed keys and for per-id keys. The Factory creates the single store on
 * first use and returns it on later calls. Each setter opens an editor and calls apply(), so
 * writes are saved to disk asynchronously while reads on the same SharedPreferences already see
 * them. Per-id values are stored under the id plus a suffix such as _time or _active.
 */
package teltalia.saude.peso.dieta.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    private static PreferenceStore instance;
    public static final Factory Companion = new Factory(null);
    private SharedPreferences preferences;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PreferenceStore getInstance(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // Only the first call creates the store, so the context given then picks the
            // preferences and later contexts are ignored.
            if (PreferenceStore.getInstance() == null) {
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef\u2026haredPreferences(context)");
                PreferenceStore.setInstance(new PreferenceStore(defaultSharedPreferences));
            }
            PreferenceStore instance = PreferenceStore.getInstance();
            if (instance != null) {
                return instance;
            }
            // This is reached only if instance is null after the creation step, for example when
            // setInstance(null) ran in between; it throws rather than returning null.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public PreferenceStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }

    public static final void setInstance(PreferenceStore preferenceStore) {
        instance = preferenceStore;
    }

    public static final PreferenceStore getInstance() {
        return instance;
    }

    public static final PreferenceStore getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public final int getDontRateCount() {
        return this.preferences.getInt("dont_rate_count", 0);
    }

    public final String getTime(String id, String defValue) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(defValue, "defValue");
        // For id "meal" the value is stored under "meal_time", and defValue comes back when that
        // key is absent.
        String string = this.preferences.getString(id + "_time", defValue);
        Intrinsics.checkExpressionValueIsNotNull(string, "sharedPreferences.getStr\u2026g(\"${id}_time\", defValue)");
        return string;
    }

    public final void setBoolean(String key, boolean value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putBoolean(key, value);
        edit.apply();
    }

    public final boolean isActive(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // The default is true, so an id that was never switched off counts as active.
        return getBoolean(id + "_active", true);
    }

    public final void incrementDontRateCount() {
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        // The count starts from 0 when the key is absent, so the first call stores 1.
        edit.putInt("dont_rate_count", this.preferences.getInt("dont_rate_count", 0) + 1);
        edit.apply();
    }

    public final void setTime(String id, String value) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(value, "value");
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        edit.putString(id + "_time", value);
        edit.apply();
    }

    public final boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.preferences.getBoolean(key, defValue);
    }

    public final long getDontRateTime() {
        return this.preferences.getLong("dont_rate_time", 0);
    }

    public final void setActive(String id, boolean value) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // This goes through setBoolean, so the value lands under id + "_active", the same key
        // isActive reads.
        setBoolean(id + "_active", value);
    }

    public final void setDontRateTime() {
        SharedPreferences.Editor edit = this.preferences.edit();
        Intrinsics.checkExpressionValueIsNotNull(edit, "editor");
        // This stores wall-clock milliseconds, and getDontRateTime returns 0 until it has run
        // once.
        edit.putLong("dont_rate_time", System.currentTimeMillis());
        edit.apply();
    }

    public final void setModelsSaved() {
        // isModelsSaved reads this flag with a default of false, so it stays false until this
        // call.
        setBoolean("MODELS_SAVED", true);
    }

    public final boolean isModelsSaved() {
        return getBoolean("MODELS_SAVED", false);
    }

    public final boolean isNotifScheduled() {
        return getBoolean("notif_scheduled", false);
    }

    /**
     * This pairs with isNotifScheduled, which stays false until this runs.
     */
    public final void setNotifScheduled() {
        setBoolean("notif_scheduled", true);
    }
}
