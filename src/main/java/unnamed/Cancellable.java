/*
 * Contract for work that can be cancelled and queried for completion.
 */
package unnamed;

public interface Cancellable {
    void cancel();

    boolean isDone();
}
