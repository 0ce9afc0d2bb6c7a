/*
 * Wraps a numeric string as a Number and parses it afresh on every conversion. Equality and
 * hashing use the raw string, so "1.0" and "1" are not equal. Serialization writes a BigDecimal in
 * its place, and reading this type directly from a stream is refused.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class StringBackedNumber extends Number {
    public final String value;

    public StringBackedNumber(String str) {
        this.value = str;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        // Refuses direct deserialization; streams carry the BigDecimal substitute from
        // writeReplace instead.
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    private Object writeReplace() throws ObjectStreamException {
        return new BigDecimal(this.value);
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringBackedNumber)) {
            return false;
        }
        StringBackedNumber stringBackedNumber = (StringBackedNumber) obj;
        String str = this.value;
        String otherValue = stringBackedNumber.value;
        // Compares the text exactly, with no numeric normalization.
        return str == otherValue || str.equals(otherValue);
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        String str = this.value;
        try {
            // Tries three parses in turn. A plain int is parsed directly. A value that is too big
            // for int but fits a long is cast, so "3000000000" becomes -1294967296. Anything else
            // goes through BigDecimal, so "1.5" gives 1; text that is not a number still throws
            // NumberFormatException.
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException alsoUnused) {
                return new BigDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = this.value;
        try {
            // A plain long is parsed directly; decimals or exponents fall back to BigDecimal,
            // which drops the fraction, so "2.9" gives 2.
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return new BigDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
