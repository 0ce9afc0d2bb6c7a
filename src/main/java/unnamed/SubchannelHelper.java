/*
 * Gives a load balancer access to its owning channel. The logger, scheduler and sync context come
 * straight from the channel, while state updates and resolution refreshes are queued as tasks on
 * the channel's sync context.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class SubchannelHelper extends ChannelHelperBase {
  public Balancer balancer;
  public final ManagedChannelImpl channel;

  public SubchannelHelper(ManagedChannelImpl channel) {
    this.channel = channel;
  }

  @Override
  public void updateBalancingState(
      final ChannelState newState, final StreamListenerBase newPicker) {
    SyncContext syncContext = channel.syncContext;
    // Callers must already be inside the sync context, and the update itself is queued there
    // rather than applied during this call.
    syncContext.checkInContext();
    StateChecks.checkNotNull(newState, "newState");
    StateChecks.checkNotNull(newPicker, "newPicker");
    syncContext.execute(new ChannelTask(4, this, newPicker, newState, false));
  }

  @Override
  public SubchannelHandle createSubchannel(SubchannelArgs addrs) {
    channel.syncContext.checkInContext();
    // New subchannels are refused once the channel has started terminating.
    StateChecks.checkState(
        "Channel is being terminated", !channel.terminating);
    return new ChannelSubchannel(channel, addrs);
  }

  @Override
  public ChannelLog getChannelLogger() {
    return channel.channelLog;
  }

  @Override
  public ScheduledExecutorService getScheduledExecutorService() {
    return channel.scheduledExecutor;
  }

  @Override
  public SyncContext getSynchronizationContext() {
    return channel.syncContext;
  }

  @Override
  public void refreshNameResolution() {
    channel.syncContext.checkInContext();
    channel.syncContext.execute(new HelperTask(this, 5));
  }
}
