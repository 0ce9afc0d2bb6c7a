/*
 * Holds one AppSettings reference, fixed at construction.
 */
package unnamed;

public final class ConfigWrapper {
    public final AppSettings config;

    public ConfigWrapper(AppSettings config) {
        this.config = config;
    }
}
