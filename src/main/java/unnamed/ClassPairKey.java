/*
 * Value key that pairs a type with an annotation class, using NoQualifier as the annotation when
 * none is given. equals, hashCode and toString all depend on both fields.
 */
package unnamed;

public final class ClassPairKey {
    public final Class annotationType;
    public final Class type;

    public ClassPairKey(Class annotationType, Class type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    // Key for a type without an annotation.
    public static ClassPairKey of(Class type) {
        return new ClassPairKey(NoQualifier.class, type);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && ClassPairKey.class == other.getClass()) {
            ClassPairKey key = (ClassPairKey)other;
            if (!this.type.equals(key.type)) {
                return false;
            } else {
                return this.annotationType.equals(key.annotationType);
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int typeHash = this.type.hashCode();
        // For example, type hash 2 and annotation hash 5 give 2*31+5 = 67.
        return typeHash * 31 + this.annotationType.hashCode();
    }

    public final String toString() {
        Class type = this.type;
        Class annotationType = this.annotationType;
        // Unqualified keys print only the type name; others print as "@annotation type", e.g.
        // "@a.Q b.T".
        if (annotationType == NoQualifier.class) {
            return type.getName();
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('@');
            builder.append(annotationType.getName());
            builder.append(' ');
            builder.append(type.getName());
            return builder.toString();
        }
    }
}
