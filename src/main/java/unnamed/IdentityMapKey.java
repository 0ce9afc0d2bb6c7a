/*
 * Value key wrapping an IdentityHashMap: two keys are equal when their maps hold the same key
 * objects by reference and Checks.areEqual accepts each pair of values, and the hash sums
 * per-entry hashes.
 */
package unnamed;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class IdentityMapKey {
    public static final IdentityMapKey EMPTY;
    public final IdentityHashMap map;

    static {
        // EMPTY wraps one shared empty map.
        IdentityHashMap emptyMap = new IdentityHashMap<>();
        EMPTY = new IdentityMapKey(emptyMap);
    }

    public IdentityMapKey(IdentityHashMap map) {
        this.map = map;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && IdentityMapKey.class == other.getClass()) {
                IdentityHashMap map = this.map;
                IdentityHashMap otherMap = ((IdentityMapKey) other).map;
                // Sizes are checked first, so the loop only has to confirm that each key here also
                // exists in the other map.
                if (map.size() != otherMap.size()) {
                    return false;
                }
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // IdentityHashMap compares keys by reference, so an equal but distinct key
                    // object does not match.
                    if (!otherMap.containsKey(entry.getKey())) {
                        return false;
                    }

                    if (!Checks.areEqual(entry.getValue(), otherMap.get(entry.getKey()))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = 0;
        // Summing makes the result independent of iteration order, and an empty map hashes to 0;
        // each entry adds Arrays.hashCode of [k, v], which is 961 + 31·hash(k) + hash(v), with 0
        // for null.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            hash += Arrays.hashCode(new Object[]{key, value});
        }
        return hash;
    }

    public final String toString() {
        return map.toString();
    }
}
