/*
 * Queues a service request on the measurement service client of the given dynamite service. The
 * request carries the origin, name, includeInternal flag and result receiver fixed at
 * construction.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzn;

public final class DynamiteServiceTask implements Runnable {

    public final AppMeasurementDynamiteService service;

    public final q1_2 receiver;

    public final String origin;

    public final String name;

    public final boolean includeInternal;

    public DynamiteServiceTask(AppMeasurementDynamiteService appMeasurementDynamiteService, q1_2 receiver, String str, String str2, boolean includeInternal) {
        this.service = appMeasurementDynamiteService;
        this.receiver = receiver;
        this.origin = str;
        this.name = str2;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        MeasurementServiceClient client = this.service.f.getServiceClient();
        // The thread and initialization checks come before reading app info. The request is then
        // built with getAppInfo(false) and passed to submitTask rather than run here.
        client.checkThread();
        client.ensureInitialized();
        zzn appInfo = client.getAppInfo(false);
        q1_2 receiver = this.receiver;
        String str = this.origin;
        client.submitTask(new ServiceRequestTask(client, str, this.name, appInfo, this.includeInternal, receiver));
    }
}
