/*
 * Map that forwards every standard operation to an internal HashMap and adds successPercent, which
 * reports the share of stored values whose isDone is true. Values must be CompletionEntry
 * instances for successPercent to work, while the plain Map methods accept anything.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PercentageMap implements Map
{
    public final HashMap delegate;
    
    public PercentageMap() {
        this.delegate = new HashMap();
    }
    
    public final double successPercent() {
        // An empty map returns 0.0 instead of dividing zero by zero, which would give NaN.
        if (this.delegate.isEmpty()) {
            return 0.0;
        }
        int n = 0;
        int n2 = 0;
        final Iterator iterator = this.delegate.values().iterator();
        while (iterator.hasNext()) {
            ++n2;
            // Each value is cast to CompletionEntry, so any other value type throws
            // ClassCastException here.
            if (((CompletionEntry) iterator.next()).isDone()) {
                ++n;
            }
        }
        // The double cast avoids integer division. For example, 2 done out of 3 gives 2 / 3.0 *
        // 100 = 66.67.
        return n / (double)n2 * 100.0;
    }
    
    @Override
    public final void clear() {
        this.delegate.clear();
    }
    
    @Override
    public final boolean containsKey(final Object o) {
        return this.delegate.containsKey(o);
    }
    
    @Override
    public final boolean containsValue(final Object o) {
        return this.delegate.containsValue(o);
    }
    
    @Override
    public final Set entrySet() {
        return this.delegate.entrySet();
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality and hashCode both come from the delegate, so the two stay consistent and this
        // map equals any Map holding the same entries.
        return o == this || this.delegate.equals(o);
    }
    
    @Override
    public final Object get(final Object o) {
        return this.delegate.get(o);
    }
    
    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
    
    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }
    
    @Override
    public final Set keySet() {
        return this.delegate.keySet();
    }
    
    @Override
    public final Object put(final Object o, final Object o2) {
        return this.delegate.put(o, o2);
    }
    
    @Override
    public final void putAll(final Map m) {
        this.delegate.putAll(m);
    }
    
    @Override
    public final Object remove(final Object o) {
        return this.delegate.remove(o);
    }
    
    @Override
    public final int size() {
        return this.delegate.size();
    }
    
    @Override
    public final String toString() {
        return this.delegate.toString();
    }
    
    @Override
    public final Collection values() {
        return this.delegate.values();
    }
}
