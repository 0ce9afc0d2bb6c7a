/*
 * Iterates a list in reverse by driving an iterator over the underlying source list backwards.
 * next and previous swap roles, and indices are mirrored around the last index.
 */
package unnamed;

import java.util.ListIterator;

public final class ReversedListIterator<T> implements ListIterator<T>, MutableMarker {
    public final ReversedList list;
    public final ListIterator<T> delegate;

    public ReversedListIterator(ReversedList list, int index) {
        this.list = list;
        // The reversed starting index is converted to the matching source position before the
        // source iterator is opened.
        this.delegate = list.source.listIterator(CollectionUtils.reversePositionIndex(list, index));
    }

    @Override
    public void add(T t) {
        this.delegate.add(t);
        // Stepping the source back over the new element puts it behind the reversed cursor. As the
        // ListIterator contract requires, previous then returns it and next is unaffected.
        this.delegate.previous();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public T next() {
        return this.delegate.previous();
    }

    @Override
    public int nextIndex() {
        // Example: with 5 elements (last index 4) and a source previousIndex of 3, the reversed
        // next index is 4 - 3 = 1.
        return ListUtils.lastIndex(this.list) - this.delegate.previousIndex();
    }

    @Override
    public T previous() {
        return this.delegate.next();
    }

    @Override
    public int previousIndex() {
        return ListUtils.lastIndex(this.list) - this.delegate.nextIndex();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    @Override
    public void set(T t) {
        this.delegate.set(t);
    }
}
