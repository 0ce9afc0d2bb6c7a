/*
 * Iterator with two modes. Mode 0 passes each element of a filtered iterable's source through its
 * predicate function and returns the result. Mode 1 walks a view hierarchy depth-first and returns
 * each view before its children. In mode 1, stack holds the iterators of outer levels to resume
 * once a child level runs out. Removal is unsupported in both modes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeViewIterator implements Iterator, MappedMarker {
    public final int mode;
    /**
     * Holds the FilteredIterable in mode 0 and the list of suspended iterators in mode 1.
     */
    public final Object stack;

    /**
     * Iterator for the level being walked now.
     */
    public Iterator current;

    public TreeViewIterator(FilteredIterable source) {
        this.mode = 0;
        this.stack = source;
        this.current = source.source.iterator();
    }

    public TreeViewIterator(ChildIterator root) {
        this.mode = 1;
        this.stack = new ArrayList();
        this.current = root;
    }

    @Override
    public boolean hasNext() {
        switch (mode) {
            case 0:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0:
                return ((FilteredIterable) this.stack).predicate.invoke(this.current.next());
            default:
                Object next = this.current.next();
                ArrayList arrayList = (ArrayList) this.stack;
                // In mode 1 every element must be a View, or this cast throws.
                View view = (View) next;
                ChildIterator childIterator = null;
                ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
                if (viewGroup != null) {
                    childIterator = new ChildIterator(viewGroup, 3);
                }
                // For a leaf or an empty group, climb back up, popping saved iterators until one
                // still has elements or none remain. After the last child of the last group,
                // current stays exhausted and hasNext becomes false.
                if (childIterator == null || !childIterator.hasNext()) {
                    while (!this.current.hasNext() && !arrayList.isEmpty()) {
                        this.current = (Iterator) CollectionUtils.last(arrayList);
                        if (arrayList.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        arrayList.remove(ListUtils.lastIndex(arrayList));
                    }
                } else {
                    // A group with children saves the current level and descends, so the next call
                    // returns the group's first child.
                    arrayList.add(this.current);
                    this.current = childIterator;
                }
                // The view is returned whether or not the walk descended, which gives pre-order.
                return next;
        }
    }

    @Override
    public void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
