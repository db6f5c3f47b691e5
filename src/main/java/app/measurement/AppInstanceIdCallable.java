/*
 * Looks up the app instance id for the app in appInfo, but only after checking analytics storage
 * consent from two sources. If either source denies consent, it logs and returns null.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

import common.Preconditions;

public final class AppInstanceIdCallable implements Callable {
    public final zzn appInfo;

    public final MeasurementEngine engine;

    public AppInstanceIdCallable(MeasurementEngine engine, zzn zzn) {
        this.appInfo = zzn;
        this.engine = engine;
    }

    @Override
    public final Object call() throws Exception {
        zzn zzn = this.appInfo;
        String str = zzn.n;
        Preconditions.checkNotNull(str);
        MeasurementEngine engine = this.engine;
        ConsentSettings consent = engine.getConsent(str);
        ConsentSettings.Type type = ConsentSettings.Type.ANALYTICS_STORAGE;
        // Both checks must pass: the engine's stored consent for the app id, and the consent
        // parsed from zzn.I with the value 100. If either one denies ANALYTICS_STORAGE, the result
        // is null instead of an id.
        if (!consent.isGranted(type) || !ConsentSettings.parse(100, zzn.I).isGranted(type)) {
            engine.getLogger().debug.log("Analytics storage consent denied. Returning null app instance id");
            return null;
        }
        return engine.getAppRecord(zzn).getAppInstanceId();
    }
}
