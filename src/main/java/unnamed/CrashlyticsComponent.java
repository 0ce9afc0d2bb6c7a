/*
 * Holds one CrashlyticsState created with the component, so every caller reaches the same start
 * time and report manager.
 */
package unnamed;

/**
 * Stand-in for FirebaseCrashlytics as the decompiled code reaches it (Crashlytics is not on the
 * class path). Its state holds the start time and the report manager.
 */
public final class CrashlyticsComponent {
    public final CrashlyticsState state = new CrashlyticsState();
}
