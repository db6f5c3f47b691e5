/*
 * Creates threads that all share one fixed name and the daemon flag given at construction.
 */
package concurrent;

import java.util.concurrent.ThreadFactory;
import kotlin.jvm.internal.Intrinsics;


public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final String name;

    public NamedThreadFactory(String str, boolean z) {
        this.name = str;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        String name = this.name;
        // A null name throws here, before any thread is created.
        Intrinsics.checkNotNullParameter(name, "$name");
        Thread thread = new Thread(r, name);
        // Daemon threads do not keep the JVM running on their own.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
