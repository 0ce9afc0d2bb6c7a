package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Works like {@link ByteOrderedDataInputStream}, but it can be rewound to allow seeking back to previous positions in the input stream.
 */
public final class SeekableByteOrderedInputStream extends ByteOrderedDataInputStream {
    public SeekableByteOrderedInputStream(InputStream stream) {
        super(stream);
        if (!stream.markSupported()) {
            throw new IllegalArgumentException("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        // Marking at the start with the largest read limit lets reset return to position 0 however
        // far reading has gone.
        inputStream.mark(Integer.MAX_VALUE);
    }

    public SeekableByteOrderedInputStream(byte[] bytes) {
        super(bytes);
        inputStream.mark(Integer.MAX_VALUE);
    }

    /**
     * Going back resets to the start and skips the whole target; going forward skips only the gap.
     * At 10, seeking 4 skips 4 bytes; seeking 15 skips 5.
     */
    public final void skipToPosition(long position) throws IOException {
        int i = this.position;
        if (i > position) {
            this.position = 0;
            inputStream.reset();
        } else {
            position -= i;
        }
        // The target is cast to int, so it must fit in an int.
        skipFully((int) position);
    }
}
