/*
 * Builds a map describing the app named by packageName, with fixed platform and version entries
 * plus the package name. When the manager's database has a record for that package, it also adds
 * the record's version string, integer version and dynamite version. Both fields must be set
 * before call runs.
 */
package app.measurement;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class AppInfoCallable implements Callable {

    public AppDataManager manager;

    public String packageName;

    @Override
    public final Object call() {
        AppDatabase database = this.manager.getDatabase();
        String str = this.packageName;
        AppRecord appRecord = database.findApp(str);
        HashMap hashMap = new HashMap();
        hashMap.put("platform", "android");
        hashMap.put("package_name", str);
        hashMap.put("gmp_version", 88000L);
        if (appRecord != null) {
            String appVersion = appRecord.getAppVersion();
            // A null version string is left out of the map rather than stored as a null value.
            if (appVersion != null) {
                hashMap.put("app_version", appVersion);
            }
            hashMap.put("app_version_int", appRecord.getAppVersionInt());
            hashMap.put("dynamite_version", appRecord.getDynamiteVersion());
        }
        return hashMap;
    }
}
