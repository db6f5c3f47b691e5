/*
 * Gives a service the measurement logger by fetching the runtime for that service and verifying
 * the logger component before returning it.
 */
package app.measurement;

import android.app.Service;
import android.content.Context;

public final class ServiceLoggerProvider<T extends Context & ServiceCallbacks> {

    public final Service service;

    public ServiceLoggerProvider(Service service) {
        this.service = service;
    }

    public final MeasurementLogger logger() {
        MeasurementRuntime runtime = MeasurementRuntime.getInstance(this.service, null, null);
        MeasurementLogger measurementLogger = runtime.logger;
        MeasurementRuntime.verifyComponent(measurementLogger);
        return measurementLogger;
    }
}
