/*
 * Runs one query chosen by kind and delivers the answer through a shared AtomicReference. Kind 0
 * builds a service request from the stored default parameters. Kinds 1 to 4 and any other value
 * read one typed setting for the current app id. The setting reads store the value and call notify
 * while holding the reference's monitor, so a thread waiting on that reference wakes with the
 * result. Kind 0 does not set or notify the reference itself; it passes the reference on to the
 * queued request.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class AsyncQueryTask implements Runnable {
    /**
     * Query selector: 0 service call, 1 string, 2 long, 3 int, 4 double, any other value boolean.
     */
    public final int kind;
    public MeasurementScope owner;
    public AtomicReference result;

    /**
     * Fixes kind at 0 and leaves owner and result unassigned, so both must be set before run is
     * called.
     */
    public AsyncQueryTask() {
        this.kind = 0;
    }

    public AsyncQueryTask(MeasurementScope holder, AtomicReference atomicReference, int i) {
        this.kind = i;
        this.result = atomicReference;
        this.owner = holder;
    }

    private void fetchFirstValue() {
        // Setting the value and notifying inside the reference's monitor lets a caller blocked in
        // wait see the value when it wakes. Because notify sits in finally, a failed read still
        // wakes the caller, with the reference left unset.
        synchronized (this.result) {
            try {
                AtomicReference atomicReference = this.result;
                MeasurementHost host = (MeasurementHost) this.owner.host;
                ConfigReader config = host.config;
                String appId = host.appInfo().getAppId();
                // getClass is called only to throw NullPointerException early when config is null.
                config.getClass();
                atomicReference.set(config.getString(appId, ConfigKeys.STRING_SETTING));
            } finally {
                this.result.notify();
            }
        }
    }

    private void fetchFourthValue() {
        synchronized (this.result) {
            try {
                this.result.set(((MeasurementHost) this.owner.host).config.getDouble(((MeasurementHost) this.owner.host).appInfo().getAppId(), ConfigKeys.DOUBLE_SETTING));
            } finally {
                this.result.notify();
            }
        }
    }

    private void fetchSecondValue() {
        synchronized (this.result) {
            try {
                AtomicReference atomicReference = this.result;
                MeasurementHost host = (MeasurementHost) this.owner.host;
                ConfigReader config = host.config;
                String appId = host.appInfo().getAppId();
                config.getClass();
                atomicReference.set(config.getLong(appId, ConfigKeys.LONG_SETTING));
            } finally {
                this.result.notify();
            }
        }
    }

    private void fetchThirdValue() {
        synchronized (this.result) {
            try {
                this.result.set(((MeasurementHost) this.owner.host).config.getInt(((MeasurementHost) this.owner.host).appInfo().getAppId(), ConfigKeys.INT_SETTING));
            } finally {
                this.result.notify();
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                final AtomicReference atomicReference = this.result;
                // Null means no defaults are stored; it is replaced by an empty bundle so the
                // request always carries parameters.
                Bundle params = owner.store().defaultParams.load();
                ServiceClient client = ((MeasurementHost) owner.host).serviceClient();
                if (params == null) {
                    params = new Bundle();
                }
                // Thread and initialization checks run before session info is built. The request
                // goes out with code 15 and the same reference, so the queued task, not this one,
                // is the one handed the reference to fill.
                client.ensureWorkerThread();
                client.ensureInitialized();
                SessionInfo sessionInfo = client.buildSessionInfo(false);
                client.enqueue(new ServiceCallTask(client, atomicReference, sessionInfo, params, 15));
                return;
            case 1:
                fetchFirstValue();
                return;
            case 2:
                fetchSecondValue();
                return;
            case 3:
                fetchThirdValue();
                return;
            case 4:
                fetchFourthValue();
                return;
            // Any kind outside 0 to 4, negatives included, reads the boolean setting.
            default:
                synchronized (this.result) {
                    try {
                        this.result.set(((MeasurementHost) this.owner.host).config.getBoolean(((MeasurementHost) this.owner.host).appInfo().getAppId(), ConfigKeys.BOOLEAN_SETTING));
                    } finally {
                        this.result.notify();
                    }
                }
                return;
        }
    }
}
