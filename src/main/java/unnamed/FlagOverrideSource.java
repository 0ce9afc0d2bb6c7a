/*
 * Reads one namespace's map of string overrides out of the store's overrides and answers
 * single-key lookups against it.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzo;

import java.util.Map;

/** Looks up string overrides for one namespace in the store. */
public final class FlagOverrideSource implements zzo {
  public final ResourceStore store;
  public final String namespace;

  public FlagOverrideSource(ResourceStore store, String namespace) {
    this.namespace = namespace;
    this.store = store;
  }

  @Override
  public final String zza(String key) {
    // The store's overrides map is keyed by namespace, and each value is cast to a map from key to
    // override value.
    Map<String, String> overridesForNamespace = (Map<String, String>) store.overrides.get(namespace);
    // A missing namespace and a missing key both give null, and so does a key stored with a null
    // value.
    if (overridesForNamespace == null || !overridesForNamespace.containsKey(key)) {
      return null;
    }
    return overridesForNamespace.get(key);
  }
}
