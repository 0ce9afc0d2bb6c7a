/*
 * Read-only iterator over the elements array of an ObjectArray. It walks indexes from zero up to a
 * size that is fixed when the iterator is built.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator implements Iterator {

    public final ObjectArray collection;

    public int index;

    public final int size;

    public ArrayIterator(ObjectArray collection) {
        this.collection = collection;
        this.index = 0;
        // The size is read once here, so later size changes do not move the end point that hasNext
        // and next check against.
        this.size = collection.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int i = this.index;
        if (i >= this.size) throw new NoSuchElementException();
        this.index = i + 1;
        return this.collection.elements[i];
    }

    @Override
    public final void remove() {
        // Removal is not supported, which keeps the backing array untouched by iteration.
        throw new UnsupportedOperationException();
    }
}
