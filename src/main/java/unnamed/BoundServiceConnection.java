/*
 * Tracks one bound service for a ComponentKey and passes its connection events on to the
 * ServiceConnection objects held in connections. bind starts the binding and queues a timeout
 * message on the manager's handler, keyed by this connection's key. onServiceConnected and
 * onServiceDisconnected cancel that message, store the binder and update state, all under the
 * manager's lock. The state field becomes 3 while binding, 1 once connected, and 2 when
 * disconnected or when binding fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection {

    public final ServiceConnectionManager manager;
    public final HashMap connections = new HashMap();
    public int state = 2;
    public boolean bound;
    public final ComponentKey key;
    public IBinder binder;
    public ComponentName componentName;

    public BoundServiceConnection(ServiceConnectionManager manager, ComponentKey key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect, so listeners are told and state
        // returns to 2.
        this.onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        final ServiceConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            // Removing message 1 for this key cancels the timeout queued by bind, so it cannot
            // fire after the service has answered.
            manager.handler.removeMessages(1, this.key);
            this.binder = binder;
            this.componentName = componentName;
            for (final ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, binder);
            }
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        final ServiceConnectionManager manager = this.manager;
        synchronized (manager.lock) {
            manager.handler.removeMessages(1, this.key);
            this.binder = null;
            this.componentName = componentName;
            for (final ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }

    public final ConnectionResult bind(final String s, final Executor executor) {
        final Intent componentIntent;
        try {
            componentIntent = IntentFactory.create(this.manager.context, this.key);
        }
        catch (ResolveException ex) {
            // If no intent can be built for the key, the resolver's own result is returned and
            // state is left unchanged.
            return ex.result;
        }
        this.state = 3;
        // The current VM policy is saved so the finally block restores it whether binding
        // succeeds, fails or throws; on API 31 and above, a policy built by PolicyHelper from it
        // is active only around bindService.
        final StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(PolicyHelper.apply(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            final ServiceConnectionManager manager = this.manager;
            if ((this.bound = manager.contextBinder.bindService(manager.context, s, componentIntent, this, 4225, executor)) != false) {
                manager.handler.sendMessageDelayed(manager.handler.obtainMessage(1, this.key), manager.timeout);
                return ConnectionResult.success;
            }
            this.state = 2;
            // A failed bind is still followed by an unbind; an IllegalArgumentException from it is
            // ignored so the failure result is returned either way.
            try {
                manager.contextBinder.unbindService(manager.context, this);
            }
            catch (IllegalArgumentException ex2) {}
            return new ConnectionResult(16, null, null);
        }
        finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }
}
