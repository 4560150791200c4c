/*
 * Holds the step id key and the database file name and version as static values. They are exposed
 * as static getters and also through the Companion accessor, which only forwards to those getters.
 */
package teltalia.saude.peso.dieta.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConstants {
    public static final ConstantsAccessor Companion;
    private static final String stepTag = "DAILY_STEP";
    private static String stepIdKey = "DAILY_STEP_ID";
    private static String databaseName = "data_prod.db";
    private static int databaseVersion = 432;

    public static final class ConstantsAccessor {
        private ConstantsAccessor() {
        }

        public ConstantsAccessor(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This returns the key string DAILY_STEP_ID, not an id value.
         */
        public final String getStepId() {
            return AppConstants.getStepId();
        }

        public final String getDatabaseName() {
            return AppConstants.getDatabaseName();
        }

        public final int getDatabaseVersion() {
            return AppConstants.getDatabaseVersion();
        }
    }

    static {
        // Companion is built in the static initializer, so it exists before any caller reaches
        // AppConstants.Companion.
        ConstantsAccessor constantsAccessor = new ConstantsAccessor(null);
        Companion = constantsAccessor;
    }

    public static final String getDatabaseName() {
        return databaseName;
    }

    public static final int getDatabaseVersion() {
        return databaseVersion;
    }

    public static final String getStepId() {
        return stepIdKey;
    }
}
