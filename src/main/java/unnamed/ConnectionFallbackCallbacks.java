/*
 * Handles the outcome of a pending service request for its ServiceClient. On failure it starts a
 * local fallback with code 16 when both fallback checks pass; otherwise it reports the result and
 * then calls onConnectionFailed. On success it reports ka0.g and returns true.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionFallbackCallbacks extends PendingServiceCallback {
    public final ServiceClient owner;

    public ConnectionFallbackCallbacks(ServiceClient client, int i, Bundle bundle) {
        super(client, i, bundle);
        this.owner = client;
    }

    @Override
    public final void handleFailure(ka0 result) {
        ServiceClient client = this.owner;
        // The fallback branch returns early, so the failure is neither reported to
        // progressCallbacks nor passed to onConnectionFailed.
        if(client.enableLocalFallback() && client.canFallBack()) {
            client.startFallback(16);
            return;
        }
        client.progressCallbacks.onReportResult(result);
        client.onConnectionFailed(result);
    }

    @Override
    public final boolean handleSuccess() {
        this.owner.progressCallbacks.onReportResult(ka0.g);
        return true;
    }
}
