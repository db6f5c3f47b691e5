package app.startup;

import android.app.Application;

/**
 * What DriverApplication builds before injection runs: the application its analytics and crash
 * adapters report for.
 */
public final class DependencyGraph {
    public final Application application;

    public DependencyGraph(Application application) {
        this.application = application;
    }

    public static DependencyGraph create(Application application) {
        return new DependencyGraph(application);
    }
}
