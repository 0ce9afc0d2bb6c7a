package unnamed;

/**
 * Linked node recording a thread; fields are volatile so other threads see updates.
 */
public final class ThreadNode {
    public static final ThreadNode                           SENTINEL = new ThreadNode(0);
    public volatile Thread     thread;
    public volatile ThreadNode next;

    public ThreadNode(){
        // Registers the creating thread with this node.
        this.thread = Thread.currentThread();
    }

    // creates a node without registering the current thread
    public ThreadNode(int unused){
    }

}
