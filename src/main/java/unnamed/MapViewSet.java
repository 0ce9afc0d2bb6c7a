/*
 * Presents the entries of one of three map types as a Set, chosen by mode: 0 reads a MapStorage, 1
 * a SortedArrayMap, and any other value a SortedTreeMap. Reads and writes go straight to the
 * source map, so the set keeps no state of its own and reflects later changes to the map. In modes
 * 1 and 2, add, contains, remove and clear use the map's own key operations, while mode 0 falls
 * back to the AbstractSet defaults, which work through the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapViewSet extends AbstractSet {
    /**
     * Fixed at construction; every method switches on it and casts source to the matching map
     * type, so a mode paired with the wrong map fails with ClassCastException.
     */
    public final int mode;
    public final Map source;

    public MapViewSet(int i, Map map) {
        super();
        this.mode = i;
        this.source = map;
    }

    /**
     * Puts the entry's key and value into the map only when that exact pair is absent. If the key
     * exists with a different value, that value is overwritten and true is returned. Mode 0
     * reaches AbstractCollection.add, which throws UnsupportedOperationException.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean add(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (!contains(entry)) {
                    ((SortedArrayMap) this.source).put((Comparable) entry.getKey(), entry.getValue());
                    return true;
                }
                return false;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (!contains(entry2)) {
                    ((SortedTreeMap) this.source).put((Comparable) entry2.getKey(), entry2.getValue());
                    return true;
                }
                return false;
            default:
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public void clear() {
        switch (this.mode) {
            case 1:
                ((SortedArrayMap) this.source).clear();
                return;
            case 2:
                ((SortedTreeMap) this.source).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    /**
     * Looks up the entry's key and compares the stored value first by identity, then by equals.
     * With key k mapped to "a", the entry (k, "a") matches but (k, "b") does not. An entry with a
     * null value matches whenever get returns null.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object obj2 = ((SortedArrayMap) this.source).get(entry.getKey());
                Object value = entry.getValue();
                if (obj2 == value) {
                    return true;
                }
                if (obj2 != null) {
                    return obj2.equals(value);
                }
                return false;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                Object obj3 = ((SortedTreeMap) this.source).get(entry2.getKey());
                Object value2 = entry2.getValue();
                if (obj3 == value2) {
                    return true;
                }
                if (obj3 != null) {
                    return obj3.equals(value2);
                }
                return false;
            default:
                return super.contains(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Set
    public Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new ArrayEntryIterator((MapStorage) this.source);
            case 1:
                return new EntryIterator((SortedArrayMap) this.source, 0);
            default:
                return new EntryIterator((SortedTreeMap) this.source, 1);
        }
    }

    /**
     * Removes the key only when contains confirms the map holds exactly this pair, so an entry
     * with a different value leaves the map unchanged and returns false.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                if (contains(entry)) {
                    ((SortedArrayMap) this.source).remove(entry.getKey());
                    return true;
                }
                return false;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                if (contains(entry2)) {
                    ((SortedTreeMap) this.source).remove(entry2.getKey());
                    return true;
                }
                return false;
            default:
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        switch (this.mode) {
            case 0:
                // Mode 0 reads the storage's count field directly.
                return ((MapStorage) this.source).count;
            case 1:
                return ((SortedArrayMap) this.source).size();
            default:
                return ((SortedTreeMap) this.source).size();
        }
    }
}
