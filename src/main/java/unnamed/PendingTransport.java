/*
 * Wraps a Connection, and for calls whose options carry credentials, fetches two tokens before the
 * real stream is opened, handing back a pending stream in the meantime. One counter tracks both
 * the shutdown state and the number of appliers still waiting. Shutdown requests made while
 * appliers are pending are held, then forwarded by drainPending once the count reaches zero. Calls
 * without credentials go straight to the delegate until shutdown begins.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicInteger;

public final class PendingTransport extends ForwardingTransport {
    /**
     * New streams fail with this status once shutdown has begun; it is volatile because newStream
     * reads it outside the lock.
     */
    public volatile ChannelStatus currentStatus;
    public final Connection delegate;
    /**
     * A shutdown status held while appliers are pending; drainPending forwards it and clears it.
     */
    public ChannelStatus pendingFailure;
    // Starts at -Integer.MAX_VALUE; shutdown adds Integer.MAX_VALUE, so afterwards the value is the number of pending appliers.
    public final AtomicInteger pendingCount = new AtomicInteger(-2147483647);
    /**
     * This callback is given to each applier, and its target is this transport, which newStream
     * uses to undo an increment.
     */
    public final TargetCallback drainListener = new TargetCallback(this, 4);
    public ChannelStatus pendingStatus;

    public PendingTransport(TransportFactory factory, Connection connection, String str) {
        ArgumentChecks.checkNotNull(connection, "delegate");
        this.delegate = connection;
    }

    /**
     * Works only when the count is exactly 0, meaning shutdown has happened and no applier is
     * pending. Held statuses are taken and cleared under the lock and forwarded outside it, so
     * each is forwarded once.
     */
    public static void drainPending(PendingTransport transport) {
        ChannelStatus failure;
        ChannelStatus status;
        synchronized (transport) {
            if (transport.pendingCount.get() != 0) {
                return;
            }
            failure = transport.pendingFailure;
            status = transport.pendingStatus;
            transport.pendingFailure = null;
            transport.pendingStatus = null;
        }
        if (failure != null) {
            transport.superShutdown(failure);
        }
        if (status != null) {
            transport.superShutdownNow(status);
        }
    }

    @Override
    public final void shutdownNow(ChannelStatus status) {
        ArgumentChecks.checkNotNull(status, "status");
        synchronized (this) {
            // The first shutdown of either kind turns the count from negative into the pending
            // number. A later shutdownNow returns early if a status is already held.
            if (this.pendingCount.get() < 0) {
                this.currentStatus = status;
                this.pendingCount.addAndGet(Integer.MAX_VALUE);
            } else if (this.pendingStatus != null) {
                return;
            }
            // While appliers remain, the status waits for drainPending; at zero it is forwarded at
            // once.
            if (this.pendingCount.get() != 0) {
                this.pendingStatus = status;
                return;
            }
        }
        super.shutdownNow(status);
    }

    @Override
    public final OutboundStream newStream(CallMethod methodDescriptor, CallHeaders headers, CallSettings callOptions, CallTracer[] tracers) {
        TokenCredentials credentials = callOptions.credentials;
        if (credentials == null) {
            credentials = null;
        }
        if (credentials != null) {
            PendingCallApplier applier = new PendingCallApplier(this.delegate, methodDescriptor, headers, callOptions, this.drainListener, tracers);
            // Before shutdown, the count with two appliers pending is -2147483645; after shutdown
            // it is 2. A positive result here means shutdown already ran, so the increment is
            // undone, draining if the count is back at 0, and a failing stream is returned.
            if (this.pendingCount.incrementAndGet() > 0) {
                PendingTransport transport = (PendingTransport) this.drainListener.target;
                if (transport.pendingCount.decrementAndGet() == 0) {
                    drainPending(transport);
                }
                return new FailingStream(this.currentStatus, tracers);
            }
            try {
                // The applier is notified on the default executor only after both token tasks
                // complete; a throw from either getToken fails the applier with an auth status.
                Task firstToken = credentials.authTokenSource.getToken();
                Task secondToken = credentials.appTokenSource.getToken();
                Tasks.whenAll((Task<?>) firstToken, (Task<?>) secondToken).addOnCompleteListener(ExecutorHolder.DEFAULT, new TokenCompletionListener(firstToken, applier, secondToken));
            } catch (Throwable th) {
                applier.fail(ChannelStatus.AUTH_FAILURE.withDescription("Credentials should use fail() instead of throwing exceptions").withCause(th));
            }
            Object lock = applier.lock;
            // Under the applier's lock, a stream it already holds is returned; otherwise a
            // PendingStream is installed as both stream and delayedStream and returned.
            synchronized (lock) {
                OutboundStream stream = applier.stream;
                if (stream != null) {
                    return stream;
                }
                PendingStream pendingStream = new PendingStream();
                applier.delayedStream = pendingStream;
                applier.stream = pendingStream;
                return pendingStream;
            }
        } else if (this.pendingCount.get() >= 0) {
            return new FailingStream(this.currentStatus, tracers);
        } else {
            return this.delegate.newStream(methodDescriptor, headers, callOptions, tracers);
        }
    }

    @Override
    public final void shutdown(ChannelStatus status) {
        ArgumentChecks.checkNotNull(status, "status");
        synchronized (this) {
            // A count at or above 0 means shutdown already ran, so repeated calls do nothing.
            if (this.pendingCount.get() >= 0) {
                return;
            }
            this.currentStatus = status;
            this.pendingCount.addAndGet(Integer.MAX_VALUE);
            if (this.pendingCount.get() != 0) {
                this.pendingFailure = status;
                return;
            }
        }
        super.shutdown(status);
    }

    @Override
    public final Connection delegate() {
        return this.delegate;
    }

    // Let the static drainPending reach the superclass implementations.
    private void superShutdown(ChannelStatus status) {
        super.shutdown(status);
    }

    private void superShutdownNow(ChannelStatus status) {
        super.shutdownNow(status);
    }
}
