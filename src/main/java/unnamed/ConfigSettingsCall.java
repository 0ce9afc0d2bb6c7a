/*
 * Wraps a settings change as a Callable so it can run as a task; call only stores the given
 * settings on the manager and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Applies settings to the remote config manager; run on the manager's executor through Tasks.call. */
public final class ConfigSettingsCall implements Callable<Void> {
    public final int type;
    public final RemoteConfigManager manager;
    public final ConfigSettings settings;

    public ConfigSettingsCall(int type, RemoteConfigManager manager, ConfigSettings settings) {
        this.type = type;
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // The manager keeps this reference, not a copy.
        manager.settings = settings;
        return null;
    }
}
