/*
 * Abstract immutable random-access list whose read operations are all built from the subclass's
 * size() and get(i). Every mutator throws UnsupportedOperationException. Iteration goes through
 * ReadOnlyListIterator, which is positioned by index. subList and reverse return objects that wrap
 * this list. On serialization the list is replaced by a SerializedForm holding its elements as an
 * array, and reading this class straight from a stream is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * <p>Immutable random-access {@link List}; every mutating operation throws
 * {@link UnsupportedOperationException}.</p>
 */

 public abstract class ReadOnlyList extends ReadOnlyCollection implements List, RandomAccess
 {
    /**
     * One shared iterator over ProductList.EMPTY, returned by listIterator for every empty list so
     * that no new iterator is allocated.
     */
    public static final ReadOnlyListIterator EMPTY_ITERATOR;
    
    static {
        EMPTY_ITERATOR = new ReadOnlyListIterator(ProductList.EMPTY, 0);
    }
    
    /**
     * n is the element count. When n is 0 the shared EMPTY list is returned and the array is
     * ignored; otherwise the array itself is handed to ProductList together with n.
     */
    public static ProductList create(final int n, final Object[] array) {
        if (n == 0) {
            return ProductList.EMPTY;
        }
        return new ProductList(array, n);
    }
    
    public static ProductList of(final Object o) {
        final Object[] checkCount = { o };
        IntRange.checkCount(1, checkCount);
        return create(1, checkCount);
    }
    
    private void readObject(final ObjectInputStream in) throws InvalidObjectException {
        // Refusing this path means instances can only be rebuilt from the SerializedForm that
        // writeReplace produces.
        throw new InvalidObjectException("Use SerializedForm");
    }
    
    @Override
    public final void add(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean addAll(final int n, final Collection collection) {
        throw new UnsupportedOperationException();
    }
    @Override
    public int copyIntoArray(final Object[] array) {
        // The caller's array must have at least size() slots from index 0. The return value is the
        // number of elements written.
        final int size = this.size();
        for (int i = 0; i < size; ++i) {
            array[i] = this.get(i);
        }
        return size;
    }
    
    @Override
    public boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof List) {
            final List list = (List)o;
            final int size = this.size();
            if (size == list.size()) {
                // Random-access lists are compared by index. Other lists are walked with two
                // iterators in step, and the final hasNext check guards against the other list
                // yielding extra elements.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; ++i) {
                        if (!ApiRequest.valuesEqual(this.get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                final Iterator iterator = this.iterator();
                final Iterator iterator2 = list.iterator();
                while (iterator.hasNext()) {
                    if (!iterator2.hasNext() || !ApiRequest.valuesEqual(iterator.next(), iterator2.next())) {
                        return false;
                    }
                }
                return !iterator2.hasNext();
            }
        }
        return false;
    }
    
    @Override
    public final ByteSequenceIterator unmodifiableIterator() {
        return this.listIterator(0);
    }
    
    @Override
    public final int hashCode() {
        final int size = this.size();
        int n = 1;
        for (int i = 0; i < size; ++i) {
            // This uses the List hash formula, but a null element throws here. For example, a
            // one-element list [a] hashes to 31 + a.hashCode().
            n = 31 * n + this.get(i).hashCode();
        }
        return n;
    }
    
    @Override
    public int indexOf(final Object o) {
        // A null argument is answered with -1 without scanning, so a null is never reported as
        // found.
        if (o == null) {
            return -1;
        }
        for (int size = this.size(), i = 0; i < size; ++i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public Iterator iterator() {
        return this.listIterator(0);
    }
    
    @Override
    public final ReadOnlyListIterator listIterator(final int n) {
        PatternCompiler.checkIndex(n, this.size());
        // The index is validated before the empty check, so an invalid index throws even on an
        // empty list.
        if (this.isEmpty()) {
            return ReadOnlyList.EMPTY_ITERATOR;
        }
        return new ReadOnlyListIterator(this, n);
    }
    
    public ReadOnlyList reverse() {
        // A list of size 0 or 1 is its own reversal.
        if (this.size() <= 1) {
            return this;
        }
        return new ReverseList(this);
    }
    
    @Override
    public int lastIndexOf(final Object o) {
        if (o == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (o.equals(this.get(i))) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public ListIterator listIterator() {
        return this.listIterator(0);
    }
    
    @Override
    public ReadOnlyList subList(final int n, final int n2) {
        PatternCompiler.checkRange(n, n2, this.size());
        final int n3 = n2 - n;
        // For example, subList(2, 5) on a list of 10 gives n3 = 3 and wraps offset 2 with length
        // 3. A full range returns this list, and an empty range returns the shared EMPTY list.
        if (n3 == this.size()) {
            return this;
        }
        if (n3 == 0) {
            return ProductList.EMPTY;
        }
        return new ReadOnlySubList(this, n, n3);
    }
    
    @Override
    public final Object remove(final int n) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final Object set(final int n, final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Object writeReplace() {
        return new SerializedForm(this.toArray(ReadOnlyCollection.EMPTY_ARRAY));
    }
}
