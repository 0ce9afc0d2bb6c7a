/*
 * Closeable byte source that tracks a limit, a read position and a closed flag alongside its
 * abstract read.
 */
package unnamed;

import java.io.Closeable;

public abstract class ByteSource implements Closeable {
    public boolean closed;
    public int limit;
    public int position;

    public abstract int read(int offset, byte[] buffer, int length);
}
