/*
 * Reacts to broadcasts whose data URI names the com.google.android.gms package and ignores all
 * others. For that package it clears the resolver's pending result, sends message 3 to the
 * manager's handler, dismisses the owner's alert dialog if it is showing, and then unregisters
 * itself from the context held in registeredContext.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

public final class GmsPackageReceiver extends BroadcastReceiver {
    /**
     * Context to unregister from. Null means there is nothing left to unregister.
     */
    public Context registeredContext;
    public final GmsUpdateDialog owner;

    public GmsPackageReceiver(GmsUpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        // Package broadcasts carry a package: URI whose scheme-specific part is the package name.
        // A missing URI gives null, and the check below then fails.
        String schemeSpecificPart = data != null ? data.getSchemeSpecificPart() : null;
        if ("com.google.android.gms".equals(schemeSpecificPart)) {
            GmsUpdateDialog dialogOwner = owner;
            ConnectionResolver resolver = (ConnectionResolver) ((UpdateListener) dialogOwner.listener).resolver;
            resolver.pendingResult.set(null);
            Handler handler = resolver.manager.handler;
            handler.sendMessage(handler.obtainMessage(3));
            AlertDialog alertDialog = (AlertDialog) dialogOwner.dialog;
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            // Clearing the field under the lock makes a second delivery skip unregisterReceiver,
            // which throws for a receiver that is no longer registered.
            synchronized (this) {
                Context context2 = registeredContext;
                if (context2 != null) {
                    context2.unregisterReceiver(this);
                }
                registeredContext = null;
            }
        }
    }
}
