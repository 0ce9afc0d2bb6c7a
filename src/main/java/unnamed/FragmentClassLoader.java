/*
 * Loads classes by name for a fragment manager and caches them per class loader, so each name is
 * resolved once per loader. Load failures surface as IllegalModeException with a message that
 * names the class.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class FragmentClassLoader {
    /**
     * Cache of class loader -> (class name -> class).
     */
    public static final CompactMap classCache = new CompactMap(0);

    public final androidx.fragment.app.u fragmentManager;

    public FragmentClassLoader(@NonNull androidx.fragment.app.u fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static Class<?> loadFragmentClass(@NonNull String className, @NonNull ClassLoader classLoader)
            throws ClassNotFoundException {
        CompactMap classMap = (CompactMap) classCache.get(classLoader);
        if (classMap == null) {
            classMap = new CompactMap(0);

            classCache.put(classLoader, classMap);
        }

        Class<?> clazz = (Class<?>) classMap.get(className);
        if (clazz == null) {

            // initialize is false, so this lookup does not run static initializers.
            clazz = Class.forName(className, false, classLoader);

            classMap.put(className, clazz);
        }
        return clazz;
    }

    /**
     * Returns the loaded Class, not an instance; both failure types are rethrown as
     * IllegalModeException carrying the class name and a hint.
     */
    public static Class<?> instantiateFragmentClass(@NonNull String className, @NonNull ClassLoader classLoader) {
        try {
            return loadFragmentClass(className, classLoader);
        }
        catch (ClassNotFoundException e) {
            throw new IllegalModeException("Unable to instantiate fragment " + className
                    + ": make sure class name exists", e);
        }
        catch (ClassCastException e) {
            throw new IllegalModeException("Unable to instantiate fragment " + className
                    + ": make sure class is a valid subclass of Fragment", e);
        }
    }

}
