/*
 * Pairs a FilterSource with an ObjectFunction predicate. It passes itself to a new
 * TreeViewIterator each time iteration starts.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements FilterSource {

    public final FilterSource source;

    public final ObjectFunction predicate;

    @Override
    public final Iterator iterator() {
        return new TreeViewIterator(this);
    }

    public FilteredIterable(FilterSource source, ObjectFunction predicate) {
        this.source = source;
        this.predicate = predicate;
    }
}
