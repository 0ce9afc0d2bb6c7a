/*
 * Base for immutable collections: every mutator throws UnsupportedOperationException, and
 * subclasses supply size, contains, iteration and copyIntoArray. toArray first tries a backing
 * array exposed through internalArray and its start and end bounds, then falls back to
 * copyIntoArray. Java serialization goes through writeReplace, which substitutes a SerializedForm
 * of the elements, while readObject fails on direct deserialization.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable {
    
    /**
     * Deserializing this class directly always fails, since writeReplace writes a SerializedForm
     * in its place.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Use SerializedForm");
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public abstract int copyIntoArray(Object[] array);

    /**
     * Null means no backing array, which sends toArray down the copyIntoArray path.
     */
    public Object[] internalArray() {
        return null;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object object);

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public abstract boolean isPartialView();

    public abstract ByteSequenceIterator unmodifiableIterator();

    @Override
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Throws NullPointerException for a null array before any work is done.
        array.getClass();
        int i = size();
        if (array.length < i) {
            // A subclass returning a non-null array here must also override the start and end
            // methods, which otherwise throw.
            Object[] store = internalArray();
            if (store != null) {
                return Arrays.copyOfRange(store, internalArrayStart(), internalArrayEnd(), array.getClass());
            }
            // Shrinking to length zero first makes the next copy a fresh array of the same
            // component type holding only nulls, e.g. a String[1] with size 3 becomes an empty
            // String[3].
            if (array.length != 0)
                array = Arrays.copyOf(array, 0);
            array = Arrays.copyOf(array, i);
        } else if (array.length > i) {
            // When the caller's array is larger, a null just past the last element marks the end,
            // as the Collection contract asks.
            array[i] = null;
        }
        copyIntoArray(array);
        return array;
    }

    public Object writeReplace() {
        return new SerializedForm(toArray(EMPTY_ARRAY));
    }
}
