/*
 * Process-wide registry that maps a component class to one instance, created together with the
 * registry; callers look a component up by its class and cast the result.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase component container as the decompiled code reaches it (Firebase
 * Crashlytics is not on the class path): get(type) returns the one instance of a registered
 * component. Only Crashlytics is registered.
 */
public final class AppComponents {
    /**
     * Built when the class loads, so the Crashlytics component exists before the first get.
     */
    private static final AppComponents INSTANCE = new AppComponents();

    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppComponents() {
        components.put(CrashlyticsComponent.class, new CrashlyticsComponent());
    }

    public static AppComponents getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null for any class not registered in the constructor; only
     * CrashlyticsComponent.class maps to an object.
     */
    public Object get(Class<?> type) {
        return components.get(type);
    }
}
