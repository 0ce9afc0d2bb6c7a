/*
 * Turns stream callbacks into ListenerEvent tasks on the dispatcher's queue, using kind 0 for a
 * message, 1 for headers and 2 for a close. Any Throwable raised while queueing goes to the
 * owner's call error handler instead of back to the caller.
 */
package unnamed;

public final class DispatchingStreamListener extends StreamListenerBase {
        public final ListenerOwner owner;
        public final ActivityTracker dispatcher;
        public final CallTracer[] tracers;

        public DispatchingStreamListener(ListenerOwner owner, ActivityTracker dispatcher, CallTracer[] tracers) {
            this.owner = owner;
            this.dispatcher = dispatcher;
            this.tracers = tracers;
        }

        @Override
        public void onClose(ChannelStatus status, CallHeaders trailers) {
            try {
                ((TaskQueue) this.dispatcher.queue).enqueue(new ListenerEvent(2, this.dispatcher, status));
            } catch (Throwable th) {
                this.owner.call.handleError(th);
            }
        }

        @Override
        public void onHeaders(CallHeaders headers) {
            try {
                ((TaskQueue) this.dispatcher.queue).enqueue(new ListenerEvent(1, this.dispatcher, headers));
            } catch (Throwable th) {
                this.owner.call.handleError(th);
            }
        }

        @Override
        public void onMessage(Object message) {
            try {
                ((TaskQueue) this.dispatcher.queue).enqueue(new ListenerEvent(0, this.dispatcher, message));
                // Only the first tracer hears of a message, and only after the enqueue has
                // succeeded; if enqueue throws, the tracer is skipped.
                this.tracers[0].messageReceived();
            } catch (Throwable th) {
                this.owner.call.handleError(th);
            }
        }

        /**
         * Readiness signals are dropped; no event is queued for them.
         */
        @Override
        public void onReady() {
        }
}
