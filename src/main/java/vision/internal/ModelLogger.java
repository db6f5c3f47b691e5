/*
 * Sends throttled model log events for one module. The constructor records the package name and
 * app version, starts background tasks that fetch the module version string and load the logger,
 * and looks up the module's version through DynamiteModule. logEvent lets through at most one
 * event per key every 30 seconds, stamps it with the current version, and passes the payload to a
 * background executor.
 */
package vision.internal;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import common.AppInfo;
import common.BackgroundExecutor;
import common.BaseLogger;
import common.TaskRunner;
import tasks.DetectionTask;
import util.VersionLookup;

public final class ModelLogger {
    public static DeviceInfo deviceInfo;
    /**
     * Holds the module names that have a DynamiteModule lookup; a name not listed here gives a
     * moduleVersion of -1.
     */
    public static final ModuleNameMap MODULE_NAMES;
    /**
     * Holds the last accepted log time for each key, in elapsedRealtime milliseconds; logEvent
     * writes it and shouldLog reads it.
     */
    public final HashMap lastLogTimes = new HashMap<>();
    public final HashMap statistics = new HashMap<>();
    public final String packageName;
    public final String appVersion;
    public final BaseLogger logger;
    public final ModelListener listener;
    public final String moduleName;
    public final DetectionTask versionTask;
    public final DetectionTask loggerTask;
    public final int moduleVersion;

    static {
        // Holds one name and id pair; getClass on each element fails at once if an element is
        // null.
        Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        entries[0].getClass();
        entries[1].getClass();
        MODULE_NAMES = new ModuleNameMap(entries);
    }

    public ModelLogger(Context context, BaseLogger logger, ModelListener listener, String moduleName) {
        this.packageName = context.getPackageName();
        this.appVersion = AppInfo.versionOf(context);
        this.logger = logger;
        this.listener = listener;
        Bootstrap.init();
        this.moduleName = moduleName;
        TaskRunner runner = TaskRunner.getInstance();
        CacheCallable versionCallable = new CacheCallable(this);
        runner.getClass();
        this.versionTask = TaskRunner.submit(versionCallable);
        TaskRunner loggerRunner = TaskRunner.getInstance();
        Callable callable = logger::load;
        loggerRunner.getClass();
        this.loggerTask = TaskRunner.submit(callable);
        ModuleNameMap moduleNames = MODULE_NAMES;
        // The value is -1 when moduleName has no entry in MODULE_NAMES; otherwise it is the result
        // of the DynamiteModule call with the mapped id.
        this.moduleVersion = moduleNames.containsKey(moduleName) ? DynamiteModule.d(context, (String) moduleNames.get(moduleName), false) : -1;
    }

    /**
     * Picks by nearest rank and does not sort, so the list must already be sorted to give a true
     * percentile. With 10 items at 95, ceil(9.5) - 1 gives index 9; a percent of 0 is clamped to
     * index 0; an empty list throws IndexOutOfBoundsException.
     */
    public static long percentile(ArrayList list, double percent) {
        return (Long) list.get(Math.max((int) Math.ceil(percent / 100.0 * list.size()) - 1, 0));
    }

    public final void logEvent(LogEvent event, ModelKey key) {
        // Uses elapsedRealtime, so changes to the wall clock do not shift the throttle window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!shouldLog(key, elapsedRealtime)) {
            return;
        }
        // The time is recorded before the asynchronous send, so later calls inside the window are
        // skipped whether or not that send succeeds.
        this.lastLogTimes.put(key, elapsedRealtime);
        LogPayload payload = event.createPayload();
        String version = getVersion();
        BackgroundExecutor.INSTANCE.execute(new LogRunnable(this, payload, key, version));
    }

    public final String getVersion() {
        DetectionTask task = this.versionTask;
        // Until the version task has succeeded, whether it is still running or has failed, the
        // default version for the module name is used.
        if (task.isSuccessful()) {
            return (String) task.getResult();
        }
        return VersionLookup.DEFAULT.get(this.moduleName);
    }

    public final boolean shouldLog(ModelKey key, long now) {
        HashMap times = this.lastLogTimes;
        if (times.get(key) == null) {
            return true;
        }
        // The test is strictly greater than 30000 ms, so an event exactly 30 seconds after the
        // last one is still dropped.
        return now - (Long) times.get(key) > TimeUnit.SECONDS.toMillis(30L);
    }
}
