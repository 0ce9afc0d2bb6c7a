/*
 * Runs one shutdown step on the channel reached through a ChannelHandle, with the step picked by
 * the kind code given at construction. Kind 0 is graceful and acts only when the channel has no
 * pending calls: it clears the pending-selector marker and sets the shutdown status. Kind 1 is
 * forced: it clears the marker, cancels every pending call, sets the forced status, tells each
 * registered listener and then the channel stats. Any other kind hands off to finishShutdown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ChannelShutdownTask implements Runnable {
    /**
     * Picks the branch in run: 0 is graceful, 1 is forced, and every other value, negative ones
     * included, finishes the shutdown.
     */
    public final int kind;
    public final ChannelHandle owner;

    public ChannelShutdownTask(ChannelHandle owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final ChannelHandle owner = this.owner;
        switch (kind) {
            case 0: {
                ChannelHandle holder = owner;
                ChannelRuntime channelimpl = holder.channel;
                AtomicReference atomicreference = holder.selectorRef;

                // Graceful shutdown does nothing while pendingCalls is non-null.
                if (channelimpl.pendingCalls == null) {
                    // The reference is cleared only while it still holds the PENDING_SELECTOR
                    // marker, so a real selector already stored stays in place.
                    if (atomicreference.get() == ChannelRuntime.PENDING_SELECTOR) {
                        atomicreference.set(null);
                    }

                    ChannelHandle aholder = owner;
                    aholder.channel.streamRegistry.updateStatus(ChannelRuntime.SHUTDOWN_STATUS);
                }
                break;
            }
            case 1: {
                ChannelHandle holder = owner;
                ChannelRuntime channelimpl = holder.channel;
                AtomicReference atomicreference = holder.selectorRef;

                if (atomicreference.get() == ChannelRuntime.PENDING_SELECTOR) {
                    atomicreference.set(null);
                }

                // A null collection means nothing to cancel; each entry is cancelled with a fixed
                // message and a null cause.
                Collection collection = channelimpl.pendingCalls;
                if (collection != null) {
                    Iterator iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        ((ChannelCallback) iterator.next()).cancel("Channel is forcefully shutdown", null);
                    }
                }

                BillingInitParams billinginitparams = owner.channel.streamRegistry;
                ChannelStatus channelstatus = ChannelRuntime.FORCED_SHUTDOWN_STATUS;

                billinginitparams.updateStatus(channelstatus);
                Object object = billinginitparams.lock;
                ArrayList arraylist;
                // Listeners are copied under the registry lock and notified from the copy after
                // release, so callbacks run without the lock and may change the set without
                // disturbing this loop.
                synchronized (object) {
                    arraylist = new ArrayList((HashSet) billinginitparams.listeners);
                }
                int j = arraylist.size();
                for (int k = 0; k < j; k++) {
                    ((ChannelListener) arraylist.get(k)).onStatus(channelstatus);
                }
                // Stats learn of the status only after every listener.
                InternalChannelStats internalchannelstats = ((ChannelRuntime) billinginitparams.channel).channelStats;
                internalchannelstats.shutdown(channelstatus);
                break;
            }
            default: {
                owner.channel.finishShutdown();
                break;
            }
        }
    }
}
