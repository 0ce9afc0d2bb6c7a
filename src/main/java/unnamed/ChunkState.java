package unnamed;

/**
 * Holds a capacity fixed at construction plus mutable header and completion and closed flags.
 */
public final class ChunkState {
    public final int capacity;
    public ChannelListener header;
    public boolean isComplete;
    public boolean isClosed;

    public ChunkState(int capacity) {
        this.capacity = capacity;
    }
}
