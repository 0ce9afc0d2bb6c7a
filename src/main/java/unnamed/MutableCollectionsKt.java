/*
 * Supplies in-place helpers for mutable collections: bulk-adding an Iterable to an ArrayList and
 * removing elements a predicate selects. removeWhere and the non-random-access path of
 * filterOutInPlace both go through removeWhereMatching, which removes via the iterator, while
 * random-access lists are compacted by index and trimmed from the end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class MutableCollectionsKt extends CollectionsKt {
    /**
     * A Collection goes through one addAll call; any other Iterable is copied element by element
     * in iteration order.
     */
    public static void addAllTo(ArrayList arrayList, Iterable iterable) {
        Checks.checkNotNullParameter(iterable, "elements");
        if (iterable instanceof Collection) {
            arrayList.addAll((Collection) iterable);
            return;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
    }

    /**
     * Removes each element whose predicate result equals expected and returns whether anything was
     * removed; the predicate must return a Boolean and the iterator must support remove.
     */
    public static final boolean removeWhereMatching(Iterable iterable, ObjectFunction objectFunction, boolean expected) {
        Iterator it = iterable.iterator();
        boolean removed = false;
        while (it.hasNext()) {
            if (((Boolean) objectFunction.invoke(it.next())).booleanValue() == expected) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static void removeWhere(Iterable iterable, ObjectFunction objectFunction) {
        Checks.checkNotNullParameter(iterable, "<this>");
        Checks.checkNotNullParameter(objectFunction, "predicate");
        removeWhereMatching(iterable, objectFunction, true);
    }

    /**
     * Removes every element for which the predicate returns true and keeps the survivors in their
     * original order.
     */
    public static void filterOutInPlace(List list, ObjectFunction objectFunction) {
        Checks.checkNotNullParameter(list, "<this>");
        // Random-access lists are compacted by shifting each kept element down to writeIndex.
        // Example: [1, 2, 3, 4] with an is-even predicate keeps 1 at 0, moves 3 to index 1 and
        // ends with writeIndex 2.
        if (list instanceof RandomAccess) {
            int lastIndex = ListUtils.lastIndex(list);
            int index = 0;
            if (lastIndex >= 0) {
                int writeIndex = 0;
                while (true) {
                    Object obj = list.get(index);
                    if (!((Boolean) objectFunction.invoke(obj)).booleanValue()) {
                        if (writeIndex != index) {
                            list.set(writeIndex, obj);
                        }
                        writeIndex++;
                    }
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
                index = writeIndex;
            }
            // Leftover slots are removed from the last index down to the first stale one, so no
            // removal shifts remaining elements; in the example indexes 3 then 2 go, leaving [1,
            // 3].
            if (index < list.size()) {
                lastIndex = ListUtils.lastIndex(list);
                if (index <= lastIndex) {
                    while (true) {
                        list.remove(lastIndex);
                        if (lastIndex == index) {
                            return;
                        }
                        lastIndex--;
                    }
                }
                return;
            }
            return;
        }
        Iterable iterable;
        if (list instanceof Traversable) {
            if (!(list instanceof MutableTraversable)) {
                FileUtils.throwCastException(list, "kotlin.collections.MutableIterable");
                throw null;
            }
        }
        try {
            iterable = (Iterable) list;
        } catch (ClassCastException e) {
            Checks.sanitizeStackTrace(e, FileUtils.class.getName());
            throw e;
        }
        // Other lists are filtered through their iterator with expected true, so matching elements
        // are removed.
        removeWhereMatching(iterable, objectFunction, true);
    }
}
