/*
 * Collector whose behavior depends on kind: kinds 0 and 1 store one value into a ValueHolder and
 * abort the collection, while any other kind stores each StateSnapshot into a SnapshotHolder and
 * keeps collecting.
 */
package unnamed;

public final class CallbackAdapter implements ValueCollector {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, ContinuationBase continuation) {
        switch (kind) {
            case 0:
                // Keep the first value and stop the collection
                ((ValueHolder) target).value = value;
                throw new AbortCollectionException(this);
            case 1:
                ((ValueHolder) target).value = value;
                throw new AbortCollectionException(this);
            default:
                // Any kind other than 0 and 1 needs a StateSnapshot value and a SnapshotHolder
                // target, or the casts throw.
                StateSnapshot state = (StateSnapshot) value;
                SnapshotHolder owner = (SnapshotHolder) target;
                owner.snapshot.set(state);
                return UnitResult.INSTANCE;
        }
    }
}
