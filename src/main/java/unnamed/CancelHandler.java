/*
 * Marks its target cancelled under the target's own lock, then calls the target's cancel hook
 * after releasing that lock.
 */
package unnamed;

public final class CancelHandler {

    public final CancelTarget target;

    public CancelHandler(CancelTarget target) {
        super();
        this.target = target;
    }

    public void cancel() {
        synchronized (this.target) {
            this.target.cancelled = true;
        }
        this.target.handleCancel();
    }
}
