/*
 * Abstract accessor that stores and reads objects by long positions. Two shared instances are
 * exposed as the NATIVE and SAFE constants.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor {

    public static final NativeMemoryAccessor NATIVE = new NativeMemoryAccessor();

    public static final SafeMemoryAccessor SAFE = new SafeMemoryAccessor();


    public abstract void setObject(long pos, Object obj);

    public abstract void putObject(Object obj, long pos, Object obj2);

    public abstract List readList(long pos, Object obj);

}
