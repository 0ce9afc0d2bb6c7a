/*
 * Iterator that works in one of two kinds, chosen by the constructor. Kind 0 walks a
 * SortedArrayMap's parallel key and value arrays forward from a start index and yields immutable
 * entries. Kind 1 counts down from a SizedIterable's count minus one to zero and yields a new
 * CounterEntry at each step. remove throws for kind 0 and does nothing for kind 1.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;

public final class ImmutableMapIterator implements Iterator {
    public int index;
    public final Iterable source;
    public final int kind;

    public ImmutableMapIterator(SortedArrayMap map, int startIndex) {
        this.kind = 0;
        this.source = map;
        this.index = startIndex;
    }

    public ImmutableMapIterator(SizedIterable sizedIterable) {
        this.kind = 1;
        this.source = sizedIterable;
        // Starts at the last position, so a count of 3 yields indices 2, 1 and 0, and a count of 0
        // yields nothing.
        this.index = sizedIterable.count - 1;
    }

    private final void noOp() {}

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Only keys bounds the walk; values is read at the same index, so it needs at
                // least as many slots.
                return this.index < ((SortedArrayMap) this.source).keys.length;
            default:
                return this.index >= 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                SortedArrayMap map = (SortedArrayMap) this.source;
                Object obj = map.keys[this.index];
                int i = this.index;
                Object obj2 = map.values[i];
                this.index = i + 1;
                // The entries are immutable, which matches the refusal in remove.
                return new AbstractMap.SimpleImmutableEntry(obj, obj2);
            default:
                int i2 = this.index;
                CounterEntry counterEntry = new CounterEntry(13);
                Math.pow(2.0d, i2);
                this.index--;
                return counterEntry;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
            default:
        }
    }
}
