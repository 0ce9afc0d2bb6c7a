/*
 * Runs one of two measurement tasks for an AppMeasurementDynamiteService and answers through the
 * given zzdg callback: kind 0 prepares app metadata on the service client and queues a service
 * call with it, and any other kind sends back whether the runtime's enabled flag is set.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzdg;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class ServiceTask implements Runnable {
    public final int kind;
    public final zzdg callback;
    public final AppMeasurementDynamiteService service;

    public ServiceTask(AppMeasurementDynamiteService appMeasurementDynamiteService, zzdg callback, int i) {
        this.kind = i;
        this.callback = callback;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MeasurementRuntime runtime = this.service.b;
                MeasurementServiceClient client = runtime.serviceClient();
                zzdg resultCallback = this.callback;
                // The client must be on its worker and initialized before the metadata is built
                // and the call queued.
                client.ensureOnWorker();
                client.ensureInitialized();
                AppMetadata metadata = client.createAppMetadata(false);
                client.runOnService(new TaskRunnable(28, client, metadata, resultCallback, false));
                return;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                MeasurementUtils utils = appMeasurementDynamiteService.b.utils;
                MeasurementRuntime.checkInitialized(utils);
                zzdg booleanCallback = this.callback;
                MeasurementRuntime runtime2 = appMeasurementDynamiteService.b;
                // A null enabled value is sent as false.
                utils.sendBoolean(booleanCallback, runtime2.enabled != null && runtime2.enabled.booleanValue());
                return;
        }
    }
}
