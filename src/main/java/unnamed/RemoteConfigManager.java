/*
 * A lazily created process-wide singleton that answers typed reads from a string map of active
 * values. getString falls back to "", getBoolean and isEnabled parse that string, and getLong
 * parses it as a number with 0 on failure. fetch always yields a failed Task, so fetchAndActivate
 * never reaches its success step and syncConfig only logs a failure. activeValues therefore stays
 * empty unless something writes into it directly.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's remote configuration, in the role of FirebaseRemoteConfig (isEnabled is getBoolean). Firebase
 * Remote Config needs a Firebase project that cannot be had here, so no fetch ever succeeds and the active
 * values stay empty: every key answers as the service does before any fetch, false, 0 or "".
 */
public final class RemoteConfigManager {
    /**
     * Created on first use inside the synchronized getInstance, so concurrent first calls share
     * one instance.
     */
    private static RemoteConfigManager instance;
    /** Settings and defaults are applied on this executor (see ConfigSettingsCall). */
    public final Executor executor = Executors.newSingleThreadExecutor();
    public ConfigSettings settings = new ConfigSettings(new ConfigSettings());
    /** The activated values; only a successful fetch and activate would fill it. */
    public final Map<String, String> activeValues = new HashMap<>();
    /**
     * Keeps the last fetch, so getFetchTask hands back that same Task instead of starting another.
     */
    public Task<Void> fetchTask;

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value != null ? value : "";
    }

    /** Like Firebase: "true", "1", "yes", "y" and "on" are true; anything else, or no value, is false. */
    public boolean getBoolean(String key) {
        // Case is ignored. For example, "ON" becomes "on" and is true, while "2" or "" is false.
        String value = getString(key).toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("y") || value.equals("on");
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public long getLong(String key) {
        try {
            // For example, "42" gives 42, while "" or "4.2" throws NumberFormatException and gives
            // 0.
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** The app ships no defaults table (there is no res/xml defaults file), so nothing is added. */
    public void applyDefaults() {
    }

    /** There is no Remote Config backend: the fetch fails and the values stay as they are. */
    public Task<Void> fetch() {
        fetchTask = Tasks.forException(new IOException("Remote Config is not available"));
        return fetchTask;
    }

    public Task<Void> getFetchTask() {
        return fetchTask != null ? fetchTask : fetch();
    }

    public Task<Boolean> fetchAndActivate() {
        // onSuccessTask runs only after a successful fetch. A failed fetch passes its exception
        // straight through, so the returned Task fails with the IOException.
        return fetch().onSuccessTask(executor, unused -> Tasks.forResult(false));
    }

    /** Fetches and activates; the outcome is only logged. */
    public void syncConfig() {
        // The completion listener runs on the single-thread executor, not on the main thread.
        fetchAndActivate().addOnCompleteListener(executor, task ->
                Log.d("RemoteConfig", task.isSuccessful() ? "Config synced" : "Config sync failed: " + task.getException()));
    }
}
