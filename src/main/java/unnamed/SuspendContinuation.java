/*
 * Continuation for a suspending call in SuspendingWorker.process. It stores the value it is
 * resumed with and re-enters process with itself, and its fields carry state between those calls.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendContinuation extends ContinuationBase {
    public SuspendingWorker owner;
    public Object arg;
    public Serializable state;
    public Object value;
    public WorkerFrame frame;
    public Iterator iterator;
    public Object result;
    public int label;
    public final SuspendingWorker outer;

    public SuspendContinuation(SuspendingWorker worker, ContinuationBase completion) {
        super(completion);
        this.outer = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit leaves the low bits of label unchanged and flags this continuation
        // as resumed for process.
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(this);
    }
}
