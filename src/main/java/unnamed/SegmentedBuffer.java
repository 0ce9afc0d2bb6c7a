/*
 * Presents a queue of BufferBase segments as one readable buffer: execute splits each read across
 * segments, hands every slice to a shared static operation object and drops a segment once
 * drained. readableBytes tracks the total left across all segments and must be updated on every
 * path that adds or consumes bytes. Mark and reset work by marking the head segment and parking
 * drained segments in spareSegments instead of closing them, so reset can reinstate them in order;
 * a new mark or close releases parked segments.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;
import java.util.ArrayDeque;

public final class SegmentedBuffer extends BufferBase {
    /**
     * Stateless read operations shared by all instances; execute calls each with a segment, a byte
     * count, a destination and a running int value.
     */
    public static final ByteReadOp READ_BYTE = new ByteReadOp(6);
    public static final TranscodeNoOp SKIP = new TranscodeNoOp(6);
    public static final ByteArrayReadOp READ_BYTES = new ByteArrayReadOp(6);
    public static final CacheLock READ_BUFFER = new CacheLock(6);
    public static final TypedDispatcher WRITE_TO_STREAM = new TypedDispatcher(6);
    // Segments already consumed since the mark; restored on reset.
    public ArrayDeque spareSegments;
    public final ArrayDeque segments;
    /**
     * Sum of unread bytes across the segments, kept separately so getReadableBytes needs no walk
     * over the queue.
     */
    public int readableBytes;
    public boolean markSet;

    public SegmentedBuffer() {
        segments = new ArrayDeque<>();
    }

    public SegmentedBuffer(int initialCapacity) {
        segments = new ArrayDeque<>(initialCapacity);
    }

    @Override
    public final void reset() {
        if (!markSet) {
            throw new InvalidMarkException();
        }
        ArrayDeque segments = this.segments;
        // The head's contribution is adjusted by how much its own reset added back; e.g. if it had
        // 2 bytes left and rewinds to 6, readableBytes grows by 4.
        BufferBase head = (BufferBase) segments.peek();
        if (head != null) {
            int before = head.getReadableBytes();
            head.reset();
            int readable = this.readableBytes;
            this.readableBytes = head.getReadableBytes() - before + readable;
        }
        // Spares are taken from the tail and pushed on the front, so the last-drained goes in
        // first and the original order returns: spares [A,B] with head C become [A,B,C].
        while (true) {
            BufferBase spare = (BufferBase) spareSegments.pollLast();
            if (spare == null) {
                return;
            }
            spare.reset();
            segments.addFirst(spare);
            int readable = this.readableBytes;
            this.readableBytes = spare.getReadableBytes() + readable;
        }
    }

    @Override
    public final void skipBytes(int length) {
        executeUnchecked(SKIP, length, null, 0);
    }

    public final void addBuffer(BufferBase buffer) {
        boolean markSet = this.markSet;
        ArrayDeque segments = this.segments;
        // If the buffer was empty while marked, there was no head to carry the mark, so the newly
        // added head is marked afterwards for reset to rewind to it.
        boolean markPending = markSet && segments.isEmpty();
        if (!(buffer instanceof SegmentedBuffer)) {
            segments.add(buffer);
            int readable = this.readableBytes;
            this.readableBytes = buffer.getReadableBytes() + readable;
        } else {
            SegmentedBuffer other = (SegmentedBuffer) buffer;
            ArrayDeque otherSegments = other.segments;
            while (!otherSegments.isEmpty()) {
                segments.add((BufferBase) otherSegments.remove());
            }
            // The other buffer's count is zeroed and its queue emptied before close, so its close
            // releases none of the segments now owned here.
            this.readableBytes += other.readableBytes;
            other.readableBytes = 0;
            other.close();
        }
        if (markPending) {
            ((BufferBase) segments.peek()).mark();
        }
    }

    public final void advanceBuffer() {
        try {
            boolean markSet = this.markSet;
            ArrayDeque segments = this.segments;
            // While marked, a drained head is kept as a spare for reset and the next head takes
            // the mark; unmarked, it is closed at once.
            if (markSet) {
                spareSegments.add((BufferBase) segments.remove());
                BufferBase next = (BufferBase) segments.peek();
                if (next != null) {
                    next.mark();
                }
                return;
            }
            ((BufferBase) segments.remove()).close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final int execute(ReadOperation operation, int length, Object dest, int value) throws IOException {
        checkReadable(length);
        ArrayDeque segments = this.segments;
        // A head that is already empty is dropped first so the loop starts on a segment with
        // bytes.
        if (!segments.isEmpty() && ((BufferBase) segments.peek()).getReadableBytes() == 0) {
            advanceBuffer();
        }
        while (length > 0 && !segments.isEmpty()) {
            BufferBase segment = (BufferBase) segments.peek();
            // Each pass reads at most what the head holds; e.g. 6 bytes over heads of 3 and 5
            // reads 3, advances, then reads 3, leaving 2 in the second segment and readableBytes
            // at 2.
            int count = Math.min(length, segment.getReadableBytes());
            value = operation.read(segment, count, dest, value);
            length -= count;
            readableBytes -= count;
            if (((BufferBase) segments.peek()).getReadableBytes() == 0) {
                advanceBuffer();
            }
        }
        // Bytes still owed after the queue is empty mean readableBytes disagreed with the
        // segments.
        if (length > 0) {
            throw new AssertionError("Failed executing read operation");
        }
        return value;
    }

    public final int executeUnchecked(NoThrowReadOperation operation, int length, Object dest, int value) {
        try {
            return execute(operation, length, dest, value);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final void close() {
        try {
            while (true) {
                ArrayDeque segments = this.segments;
                if (segments.isEmpty()) {
                    break;
                }
                ((BufferBase) segments.remove()).close();
            }
            if (spareSegments != null) {
                while (!spareSegments.isEmpty()) {
                    ((BufferBase) spareSegments.remove()).close();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void mark() {
        try {
            ArrayDeque spareSegments = this.spareSegments;
            ArrayDeque segments = this.segments;
            if (spareSegments == null) {
                this.spareSegments = new ArrayDeque<>(Math.min(segments.size(), 16));
            }
            // Segments parked for an earlier mark can no longer be reached by reset, so they are
            // closed.
            while (!this.spareSegments.isEmpty()) {
                ((BufferBase) this.spareSegments.remove()).close();
            }
            markSet = true;
            BufferBase head = (BufferBase) segments.peek();
            if (head != null) {
                head.mark();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean markSupported() {
        for (BufferBase segment : (ArrayDeque<BufferBase>) segments) {
            if (!segment.markSupported()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final BufferBase readBuffer(int length) {
        if (length <= 0) {
            return Buffers.EMPTY;
        }
        checkReadable(length);
        // The full length is subtracted up front because the loop below removes or slices segments
        // without touching readableBytes.
        this.readableBytes -= length;
        BufferBase result = null;
        SegmentedBuffer composite = null;
        do {
            ArrayDeque segments = this.segments;
            BufferBase head = (BufferBase) segments.peek();
            int available = head.getReadableBytes();
            BufferBase part;
            if (available > length) {
                part = head.readBuffer(length);
                length = 0;
            } else {
                // Under a mark the head's bytes are read out through readBuffer and the drained
                // head is then parked by advanceBuffer so reset can return to it; without a mark
                // the head segment itself is handed over.
                if (markSet) {
                    part = head.readBuffer(available);
                    advanceBuffer();
                } else {
                    part = (BufferBase) segments.poll();
                }
                length -= available;
            }
            if (result == null) {
                result = part;
            } else {
                if (composite == null) {
                    // A composite is made only once a second part arrives; e.g. 7 bytes from heads
                    // of 4 and 10 yields the whole first head plus a 3-byte slice of the second,
                    // wrapped in a two-part SegmentedBuffer.
                    composite = new SegmentedBuffer(length != 0 ? Math.min(segments.size() + 2, 16) : 2);
                    composite.addBuffer(result);
                    result = composite;
                }
                composite.addBuffer(part);
            }
        } while (length > 0);
        return result;
    }

    @Override
    public final void readIntoArray(int offset, byte[] dest, int length) {
        // The array offset enters as the running value threaded through each READ_BYTES call.
        executeUnchecked(READ_BYTES, length, dest, offset);
    }

    @Override
    public final void writeTo(OutputStream stream, int length) throws IOException {
        execute(WRITE_TO_STREAM, length, stream, 0);
    }

    @Override
    public final void readIntoBuffer(ByteBuffer buffer) {
        int remaining = buffer.remaining();
        executeUnchecked(READ_BUFFER, remaining, buffer, 0);
    }

    @Override
    public final int readUnsignedByte() {
        return executeUnchecked(READ_BYTE, 1, null, 0);
    }

    @Override
    public final int getReadableBytes() {
        return readableBytes;
    }

    // Rethrows any throwable without requiring it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
