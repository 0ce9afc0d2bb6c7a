/*
 * Channel helper that works in one of two modes, chosen by the constructor. In mode 0 it forwards
 * to a SwitchingBalancer's helper and uses state updates to decide when to swap the current
 * balancer for the pending one. In mode 1 it wraps an outlier balancer's helper: it wraps each
 * created subchannel for tracking and each picker in an OutlierPicker. In both modes, logger,
 * scheduler, sync context and refresh go through getDelegate.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class DelegatingLoadBalancer extends ChannelHelperBase {
    /**
     * 0 for the switching constructor and 1 for the outlier constructor; every switch below
     * branches on it.
     */
    public final int mode;

    public final Balancer owner;
    /**
     * In mode 1 this is the wrapped helper. In mode 0 updateState reads it as the Balancer this
     * helper serves, and the mode 0 constructor does not set it.
     */
    public Object delegate;

    public DelegatingLoadBalancer(SwitchingBalancer switcher) {
        this.mode = 0;
        this.owner = switcher;
    }

    public DelegatingLoadBalancer(OutlierBalancer outlierBalancer, ChannelHelperBase helper) {
        this.mode = 1;
        this.owner = outlierBalancer;
        this.delegate = helper;
    }

    @Override
    public Subchannel createSubchannel(SubchannelArgs args) {
        switch (this.mode) {
            case 1:
                OutlierBalancer outlierBalancer = (OutlierBalancer) this.owner;
                AddressTrackerMap trackerMap = outlierBalancer.trackerMap;
                ChannelHelperBase delegate2 = (ChannelHelperBase) this.delegate;
                Subchannel subchannel = delegate2.createSubchannel(args);
                // Each subchannel created in mode 1 is wrapped, whether or not its address is
                // tracked.
                TrackedSubchannel tracked = new TrackedSubchannel(outlierBalancer, subchannel);
                List<AddressGroup> list = (List) args.addresses;
                // The tracker lookup happens only when OutlierBalancer.hasSingleAddress holds. The
                // lookup key is the first address of the first group.
                if (OutlierBalancer.hasSingleAddress(list)) {
                    AddressGroup group = list.get(0);
                    Object obj = group.addresses.get(0);
                    if (trackerMap.trackers.containsKey(obj)) {
                        AddressGroup group2 = list.get(0);
                        Object obj2 = group2.addresses.get(0);
                        AddressTracker tracker = (AddressTracker) trackerMap.trackers.get(obj2);
                        tracker.addSubchannel(tracked);
                        // If the address's tracker already has an ejection time, the new
                        // subchannel starts out ejected too.
                        if (tracker.ejectionTime != null) {
                            tracked.eject();
                        }
                    }
                }
                return tracked;
            default:
                return getDelegate().createSubchannel(args);
        }
    }

    @Override
    public final ChannelLog getLogger() {
        return getDelegate().getLogger();
    }

    @Override
    public final ScheduledExecutorService getScheduler() {
        return getDelegate().getScheduler();
    }

    @Override
    public final SyncContext getSyncContext() {
        return getDelegate().getSyncContext();
    }

    public final ChannelHelperBase getDelegate() {
        switch (this.mode) {
            case 0:
                // Mode 0 keeps no helper of its own and uses the switcher's helper.
                return ((SwitchingBalancer) this.owner).helper;
            default:
                return (ChannelHelperBase) this.delegate;
        }
    }

    @Override
    public final void refresh() {
        ChannelHelperBase delegate2 = getDelegate();
        delegate2.refresh();
    }

    @Override
    public final void updateState(ChannelState state, StreamListenerBase picker) {
        switch (this.mode) {
            case 0:
                Balancer balancer = (Balancer) this.delegate;
                SwitchingBalancer switcher = (SwitchingBalancer) this.owner;
                Balancer pendingBalancer = switcher.pendingBalancer;
                ChannelState ready = ChannelState.READY;
                // Updates from the pending balancer are stored rather than passed on, and swap
                // runs only once it reports READY. checkState asserts that the current balancer is
                // still marked READY at this point.
                if (balancer == pendingBalancer) {
                    Checks.checkState("there's pending lb while current lb has been out of READY", switcher.currentReady);
                    switcher.pendingState = state;
                    switcher.pendingPicker = picker;
                    if (state == ready) {
                        switcher.swap();
                        return;
                    }
                    return;
                } else if (balancer == switcher.currentBalancer) {
                    boolean z = state == ready;
                    switcher.currentReady = z;
                    if (z || pendingBalancer == switcher.defaultBalancer) {
                        switcher.helper.updateState(state, picker);
                        return;
                    } else {
                        switcher.swap();
                        return;
                    }
                } else {
                    // Updates from a balancer that is neither current nor pending are dropped.
                    return;
                }
            default:
                ((ChannelHelperBase) this.delegate).updateState(state, new OutlierPicker(picker));
                return;
        }
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = ToStringSupport.toStringHelper(this);
        helper.add(getDelegate(), "delegate");
        return helper.toString();
    }
}
