/*
 * Entry-set view of an ImmutableMap. Membership is answered by looking the key up in the map,
 * while copying and iteration go through a list that createAsList builds on first use and caches
 * in the inherited asList field.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableSet {
    public final transient Object[] entries;
    public final transient ImmutableMap map;
    public final transient int size;

    @Override
    public final int copyIntoArray(Object[] destination) {
        // Built lazily, so a set that is never copied or iterated never allocates the list; later
        // calls reuse the cached one.
        ProductDetailsBuilder list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list.copyIntoArray(destination);
    }

    @Override
    public final boolean contains(Object target) {
        if (target instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) target;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches. Otherwise the value must equal the map's
            // value for that key, and the entry's own class does not matter.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ByteSequenceIterator listIterator() {
        ProductDetailsBuilder list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }

    public ImmutableMapEntrySet(ImmutableMap immutableMap, Object[] entries, int size) {
        this.map = immutableMap;
        this.entries = entries;
        this.size = size;
    }

    public final ProductDetailsBuilder createAsList() {
        return new MapEntryAsList(this);
    }
}
