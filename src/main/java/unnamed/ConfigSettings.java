/*
 * Carries two remote config timing values. The copying constructor takes a builder's current
 * values, so later builder changes leave built settings alone.
 */
package unnamed;

/**
 * Remote config settings (FirebaseRemoteConfigSettings) and their builder under one name: new ConfigSettings()
 * is the builder with the service defaults, new ConfigSettings(builder) the settings built from it.
 */
public final class ConfigSettings {
    public long fetchTimeoutInSeconds = 60L;
    /**
     * 43200 seconds is 12 hours between fetches.
     */
    public long minimumFetchIntervalInSeconds = 43200L;

    public ConfigSettings() {
    }

    public ConfigSettings(ConfigSettings builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }
}
