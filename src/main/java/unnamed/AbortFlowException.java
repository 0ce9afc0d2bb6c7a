/*
 * A cancellation exception that carries the collector which aborted a flow, and skips stack-trace
 * capture so that throwing it to stop collection stays cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final
class AbortFlowException extends CancellationException {
	public final transient SuspendFlow collector;

	public
	AbortFlowException(final SuspendFlow collector) {
		super("Flow was aborted, no more elements needed");
		this.collector = collector;
	}

	@Override
	public final Throwable fillInStackTrace() {
		this.setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
