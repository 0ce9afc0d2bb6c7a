/*
 * Runnable that drives one `Subchannel` transition, chosen by `mode`. Mode 0 runs after a backoff
 * and starts connecting. Mode 1 connects only when the subchannel is idle. Any other mode handles
 * termination by unregistering the subchannel from its owning `ManagedChannelImpl`, then lets the
 * channel check whether it can terminate too.
 */
package unnamed;

public final class ReconnectTask implements Runnable {
    public final int mode;

    public final Subchannel connection;

    public ReconnectTask(Subchannel connection, int mode) {
        this.mode = mode;
        this.connection = connection;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Subchannel subchannel = connection;
                // Drops the subchannel's reference to its pending reconnect task before
                // connecting, since this task is now running.
                subchannel.reconnectTask = null;
                subchannel.channelLogger.log(2, "CONNECTING after backoff");
                Subchannel.setState(subchannel, ConnectionState.CONNECTING);
                Subchannel.startNewTransport(subchannel);
                return;
            case 1:
                // A connect request on a subchannel that is not `IDLE` is ignored, so repeated
                // requests do not start more transports.
                if (connection.stateInfo.state == ConnectionState.IDLE) {
                    connection.channelLogger.log(2, "CONNECTING as requested");
                    Subchannel.setState(connection, ConnectionState.CONNECTING);
                    Subchannel.startNewTransport(connection);
                    return;
                }
                return;
            default:
                Subchannel terminated = connection;
                terminated.channelLogger.log(2, "Terminated");

                SubchannelCallback callback = (SubchannelCallback) terminated.callbackHolder.callback;
                ManagedChannelImpl managedChannelImpl = callback.channel;
                // The subchannel is removed from both the channel's set and its registry, keyed by
                // log id. This happens before `maybeTerminate`, so the channel no longer counts
                // it.
                managedChannelImpl.subchannels.remove(terminated);
                ChannelRef removedRef = (ChannelRef) callback.channel.channelRegistry.subchannelsById.remove(Long.valueOf(terminated.getLogId().id));
                ManagedChannelImpl.maybeTerminate(managedChannelImpl);
                return;
        }
    }
}
