/*
 * Task that runs for an AsyncWriteSink in one of two modes. Mode 0 moves the completed bytes of
 * the shared buffer to the underlying sink. Mode 1 moves every buffered byte and then flushes the
 * sink. Both modes copy out of the buffer and reset the owner's enqueued flag while holding the
 * owner's lock, then write to the sink outside it. Any exception is rethrown after the tracing
 * step in the handler.
 */
package unnamed;

public final class WriteTask extends WriteTaskBase {
    public final int mode;
    public final AsyncWriteSink owner;

    public WriteTask(AsyncWriteSink sink, int mode) {
        super(sink, 0);
        this.mode = mode;
        this.owner = sink;
        Tracing.createLink();
    }

    private final void drainBuffer() {
        int queued;
        BufferAccess buff = new BufferAccess();
        Tracing.startTask();
        try {
            Tracing.impl.getClass();
            synchronized (this.owner.lock) {
                // Only completeByteCount bytes are taken, and any remainder stays in the buffer
                // for a later write.
                buff.write(this.owner.buffer.completeByteCount(), this.owner.buffer);
                this.owner.writeEnqueued = false;
                // queuedFrames is read in the same locked step as the copy, and only that many are
                // subtracted after the sink write, so frames queued in the meantime stay counted.
                // For example, 3 frames at copy time and 2 added during the write leave 2.
                queued = this.owner.queuedFrames;
            }
            this.owner.sink.write(buff.size, buff);
            synchronized (this.owner.lock) {
                this.owner.queuedFrames -= queued;
            }
            Tracing.impl.getClass();
        } catch (Throwable th) {
            try {
                Tracing.impl.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                drainBuffer();
                return;
            default:
                BufferAccess buff = new BufferAccess();
                Tracing.startTask();
                try {
                    Tracing.impl.getClass();
                    synchronized (this.owner.lock) {
                        // Flush mode takes the whole buffer, not only complete bytes, and does not
                        // touch queuedFrames.
                        buff.write(this.owner.buffer.size, this.owner.buffer);
                        this.owner.flushEnqueued = false;
                    }
                    this.owner.sink.write(buff.size, buff);
                    // The flush follows the write, so the bytes just copied are included in it.
                    this.owner.sink.flush();
                    Tracing.impl.getClass();
                    return;
                } catch (Throwable th) {
                    try {
                        Tracing.impl.getClass();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
        }
    }
}
