/*
 * Counts bytes instead of storing them: each write overload only adds to the public byteCount, so
 * writing data through it and then reading byteCount gives the data's size.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingStream extends OutputStream {
    public long byteCount;

    @Override // java.io.OutputStream
    public final void write(int b) {
        this.byteCount++;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes) {
        this.byteCount += bytes.length;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bytes, int offset, int length) {
        if (offset >= 0 && offset <= bytes.length && length >= 0) {
            int end = offset + length;
            // end >= 0 catches int overflow, e.g. offset 10 with length Integer.MAX_VALUE wraps to
            // a negative end.
            if (end <= bytes.length && end >= 0) {
                this.byteCount += length;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
