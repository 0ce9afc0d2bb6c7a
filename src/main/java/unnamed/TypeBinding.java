/*
 * Immutable holder that ties a source class and a target class to a ValueConverter; all three are
 * set only in the constructor.
 */
package unnamed;

public final class TypeBinding {

    public final Class sourceClass;
    public final Class targetClass;
    public final ValueConverter converter;

    public TypeBinding(Class sourceClass, Class targetClass, ValueConverter converter) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
        this.converter = converter;
    }
}
