/*
 * Base for lists that cannot be changed. The index-based add, addAll, remove and set always throw
 * UnsupportedOperationException. Equality, hashing and the searches walk the elements through
 * iterators, using the subclass's size and element access. Iterators, list iterators and sublists
 * are built by handing this list to the read-only iterator and sublist types, so they read through
 * this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractReadOnlyList extends ReadOnlyCollection implements List {
    public AbstractReadOnlyList() {
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        if (size() != list.size()) {
            return false;
        }
        Iterator otherIterator = list.iterator();
        Iterator ownIterator = iterator();
        while (ownIterator.hasNext()) {
            if (!Checks.areEqual(ownIterator.next(), otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the List hash formula, so equal lists of other classes hash alike. Starting at 1,
        // each element gives h*31+hash, with null counting as 0; for [2, 3] that is 1*31+2=33,
        // then 33*31+3=1026.
        Iterator it = iterator();
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        Iterator it = iterator();
        // Returns the position of the first match, comparing with Checks.areEqual; -1 when nothing
        // matches or the list is empty.
        int i = 0;
        while (it.hasNext()) {
            if (Checks.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new ReadOnlyIterator(this, 0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Walks backwards from the end. Right after previous returns a match, nextIndex is that
        // element's index, so searching [a, b, a] for a returns 2.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Checks.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }

    public AbstractReadOnlyList(int i) {
    }
}
