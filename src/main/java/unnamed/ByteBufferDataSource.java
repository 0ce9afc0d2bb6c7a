/*
 * Lets Android media classes read from an in-memory ByteBuffer: readAt copies bytes from a
 * requested offset, and getSize reports the buffer's limit.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** Serves media data straight from an in-memory buffer. */
public final class ByteBufferDataSource extends MediaDataSource {
  public final ByteBuffer buffer;

  public ByteBufferDataSource(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public final int readAt(long position, byte[] buffer, int offset, int size) {
    // At or past the limit, -1 reports end of data.
    if (position >= this.buffer.limit()) {
      return -1;
    }

    final ByteBuffer buffer2 = this.buffer;
    ((Buffer) buffer2).position((int) position);

    // Example: limit 100, position 90 and size 32 copy 10 bytes and return 10.
    final int count = Math.min(size, buffer2.remaining());
    buffer2.get(buffer, offset, count);
    return count;
  }

  @Override
  public final long getSize() {
    return (long) this.buffer.limit();
  }

  @Override
  public final void close() {
  }
}
