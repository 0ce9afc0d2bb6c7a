/*
 * Plain mutable holder for one done flag and four integer counters, with no behaviour of its own.
 */
package unnamed;

public final class SizeState {
    public boolean done;
    public int index;
    public int total;
    public int count;
    public int retries;
}
