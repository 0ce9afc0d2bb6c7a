package unnamed;

/**
 * Value object keyed by a mutex plus an optional, mutable subscriber, with equality and hashing
 * over both.
 */
public final class Dependency {
    public final Mutex mutex;
    public Subscriber subscriber;

    public Dependency(Mutex mutex) {
        this.mutex = mutex;
        subscriber = null;
    }

    @Override
    public final boolean equals(Object obj) {
        // mutex is dereferenced, so it must be non-null. subscriber may be null on either side,
        // and Checks.areEqual compares it.
        if (this != obj) {
            if (obj instanceof Dependency) {
                Dependency other = (Dependency) obj;
                if (this.mutex.equals(other.mutex) && Checks.areEqual(this.subscriber, other.subscriber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 * mutex hash plus the subscriber hash, or 0 when there is none. Because subscriber
        // can change, an instance used as a hash key must not have it reassigned.
        int i = this.mutex.hashCode() * 31;
        Subscriber dependency = this.subscriber;
        return i + (dependency == null ? 0 : dependency.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + this.mutex + ", subscriber=" + this.subscriber + ")";
    }
}
