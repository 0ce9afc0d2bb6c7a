/*
 * Indexes providers by the key each one reports. A shared default registry is built from two
 * duration providers.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ProviderRegistry {
    public static final ProviderRegistry DEFAULT_INSTANCE = new ProviderRegistry(new DurationProvider(6),
            DurationProvider.DEFAULT);

    /** Registered providers, keyed by their key. */
    public final ConcurrentHashMap providers =
            new ConcurrentHashMap<>();

    public ProviderRegistry(KeyedProvider... converters) {
        for (KeyedProvider converter : converters) {
            // A later provider with the same key replaces an earlier one, so argument order
            // decides duplicates; a null key makes put throw NullPointerException.
            providers.put(converter.key(), converter);
        }
    }
}
