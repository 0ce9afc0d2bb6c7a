/*
 * Serializable pair of two final references, either of which may be null. Equality compares both
 * through Checks.areEqual, and the hash is built the same way for both.
 */
package unnamed;

import java.io.Serializable;

public final class ValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValuePair)) {
            return false;
        }
        ValuePair valuePair = (ValuePair) obj;
        if (!Checks.areEqual(this.first, valuePair.first) || !Checks.areEqual(this.second, valuePair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Object t = this.first;
        // The hash is 31 times the first value's hash plus the second's, with null counting as 0.
        // First null and a second hashing to 7 gives 7.
        int hashCode = (t == null ? 0 : t.hashCode()) * 31;
        Object u = this.second;
        if (u != null) {
            i = u.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Prints as (first, second), with a null field shown as null.
        return "(" + this.first + ", " + this.second + ')';
    }
}
