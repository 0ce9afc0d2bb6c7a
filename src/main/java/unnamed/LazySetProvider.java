package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Builds the set lazily on the first {@link #get()}, using double-checked locking on the volatile
 * field.
 */
public final class LazySetProvider implements SetSupplier {
  /**
   * Suppliers whose get() values are added to ready on the first get(). It must be set before that
   * call.
   */
  public volatile Set pending = null;
  public volatile Set ready = null;

  /** Adds the values of all pending providers to the ready set. */
  public final synchronized void flushPending() {
    Set target = ready == null ? Collections.newSetFromMap(new ConcurrentHashMap<>()) : ready;
    for (SetSupplier v : (Set<SetSupplier>) pending) {
      target.add(v.get());
    }
    pending = null; // Null out `pending` once flushed.
    ready = target;
  }

  @Override
  public final Object get() {
    if (ready == null) {
      synchronized (this) {
        if (ready == null) {
          // ready is built once, under the lock, and the flush runs only in that pass. Later get()
          // calls skip it.
          flushPending();
        }
      }
    }
    // Callers get a read-only view. Later additions to ready still show through it.
    return Collections.unmodifiableSet(ready);
  }
}
