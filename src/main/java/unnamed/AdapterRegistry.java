/*
 * Looks up the registered adapter for a class, or checks whether one exists.
 */
package unnamed;

public interface AdapterRegistry {
    RegisteredAdapter getAdapter(Class type);

    boolean hasAdapter(Class type);
}
