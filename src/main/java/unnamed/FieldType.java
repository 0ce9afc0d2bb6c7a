package unnamed;

import java.io.Serializable;

/**
 * Field kinds, each paired with the default value used for that kind.
 */
public enum FieldType {
    /**
     * The literals are boxed, so INT holds an Integer 0 and LONG a Long 0L, which are not equal to
     * each other.
     */
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ObjectArray.EMPTY),
    /**
     * ENUM and MESSAGE have no default and hold null.
     */
    ENUM((Serializable) null),
    MESSAGE((Serializable) null);

    public final Object defaultValue;

    FieldType(Serializable defaultValue) {
        this.defaultValue = defaultValue;
    }
}
