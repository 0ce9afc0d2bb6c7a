/*
 * Chooses once, at class load, how instances are allocated reflectively and publishes the choice
 * as the shared allocator. Strategies are tried in order: Unsafe.allocateInstance, then
 * ObjectStreamClass.newInstance with the constructor id of Object, then
 * ObjectInputStream.newInstance, and finally FallbackAllocator. A failure at any reflective step
 * moves on to the next strategy, and subclasses implement allocate.
 */
package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ObjectAllocator {
    public static final ObjectAllocator allocator;

    static {
        ObjectAllocator newAlloc;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            // theUnsafe is a static field, so it is read with a null receiver.
            Object unsafeInstance = theUnsafe.get(null);
            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);

            newAlloc = new UnsafeAllocator(unsafeInstance, allocateInstance);
        } catch (Exception e) {
            try {
                // Try using ObjectStreamClass
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The id belongs to Object's constructor; ObjectStreamAllocator keeps it along
                // with the newInstance method.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);

                newAlloc = new ObjectStreamAllocator(constructorId, newInstance);
            } catch (Exception ex) {
                try {
                    // Try using ObjectInputStream
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);

                    newAlloc = new ObjectInputStreamAllocator(newInstance);
                } catch (Exception exc) {
                    // If all fails, use the fallback allocator
                    newAlloc = new FallbackAllocator();
                }
            }
        }
        // Every branch above leaves newAlloc set, so this single assignment always initialises the
        // final field.
        allocator = newAlloc;
    }

    public abstract Object allocate(Class<?> clazz) throws IllegalAccessException, InvocationTargetException;
}
