/*
 * Abstract base that is both an AtomicInteger, supplying its int state, and an OfferableQueue
 * whose offer always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractCounterQueue extends AtomicInteger implements OfferableQueue {

    /**
     * AtomicInteger is Serializable, so a fixed id keeps the serialized form stable across builds.
     */
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object value) {
        // should not be called
        throw new UnsupportedOperationException("Should not be called");
    }
}
