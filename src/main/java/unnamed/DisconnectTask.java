/*
 * Runs one of two service-client housekeeping actions chosen by mode. Mode 0 disconnects an idle
 * client; any other mode only logs a warning that tasks have been waiting a long time.
 */
package unnamed;

public final class DisconnectTask extends BaseTask {
    public final int mode;
    public final ServiceClient fragment;

    public DisconnectTask(ServiceClient fragment, MeasurementHost host, int mode) {
        super(host);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 0:
                final ServiceClient fragment = this.fragment;
                // The thread check runs first, and a client that is not connected is left alone,
                // so a repeated run just returns.
                fragment.ensureWorkerThread();
                if (fragment.isConnected()) {
                    fragment.logger().verbose.log("Inactivity, disconnecting from the service");
                    fragment.disconnect();
                }
                return;
            default:
                this.fragment.logger().warning.log("Tasks have been queued for a long time");
                return;
        }
    }
}
