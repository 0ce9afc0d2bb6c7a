package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator that returns a single {@code item} once and is empty afterwards.
 */
public final class SingleItemIterator extends ByteSequenceIterator {

    public final Object item;

    public boolean consumed;

    public SingleItemIterator(Object item) {
        super(1);
        this.item = item;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        // A null item is still returned once; every later call throws NoSuchElementException.
        if (consumed) throw new NoSuchElementException();
        consumed = true;
        return item;
    }
}
