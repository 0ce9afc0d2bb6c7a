/*
 * On any broadcast, this marks the shared ad debug logging state in AdFlags as unknown and
 * disabled while holding AdFlags.lock, logs that, and then calls AdSettingsUpdater.update after
 * the lock is released.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AdDebugReceiver extends BroadcastReceiver
{

    public AdDebugReceiver()
    {
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        synchronized(AdFlags.lock)
        {
            AdFlags.stateKnown = false;
            AdFlags.debugLoggingEnabled = false;
            Logger2.i("Ad debug logging enablement is out of date.");
        }
        AdSettingsUpdater.update(context);
    }
}
