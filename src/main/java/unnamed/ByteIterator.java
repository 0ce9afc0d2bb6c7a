/*
 * Walks a ByteSequence from index 0 upward, one byte per call.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteSequenceIterator {
    public int position;
    public final int limit;
    public final ByteSequence source;

    public ByteIterator(ByteSequence bytes) {
        super(0);
        this.source = bytes;
        this.position = 0;
        // The bound is read once here, so iteration covers exactly the size seen at construction.
        this.limit = bytes.size();
    }

    @Override
    public boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public byte nextByte() {
        int i = this.position;
        // Past the end it throws NoSuchElementException and leaves position unchanged.
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.byteAt(i);
    }
}
