/*
 * Builds ChannelCallImpl instances for a method spec and call config, filling in the executor,
 * stream provider, scheduled executor, tracer and decompression setting from the channel held by
 * the ChannelHolder.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

/**
 * Creates calls on the held channel.
 */
public final class CallCreator extends Analytics {
  public final ChannelHolder holder;

  public CallCreator(ChannelHolder holder) {
    this.holder = holder;
  }

  @Override
  public final ChannelCall newCall(
      MethodSpec methodDescriptor, CallConfig callOptions) {
    Object callDefaults = ChannelCallImpl.defaults;
    ChannelCore channel = holder.channel;
    Logger logger = ChannelCore.logger;
    Executor callExecutor = callOptions.executor;
    ChannelCallImpl clientCall
        = new ChannelCallImpl(
            methodDescriptor,
            callExecutor == null
                ? channel.executor : callExecutor,
            callOptions,
            channel.streamProvider,
            channel.terminated
                ? null : holder.channel.transportFactory.delegate.scheduledExecutor,
            holder.channel.callsTracer);
    // Set after construction, so every new call copies the channel's current decompression
    // setting.
    clientCall.streamDecompression = holder.channel.streamDecompression;
    return clientCall;
  }
}
