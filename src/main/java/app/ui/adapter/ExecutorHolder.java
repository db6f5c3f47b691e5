/*
 * Builds one coroutine dispatcher at class load, backed by a scheduled pool with a single thread,
 * so work sent to it runs one task at a time.
 */
package app.ui.adapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ExecutorHolder {
    public static final ExecutorCoroutineDispatcher executor;

    static {
        new AtomicInteger();
        // The pool's thread is a daemon, so it does not keep the JVM from exiting.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
        executor = ExecutorsKt.from(newScheduledThreadPool);
    }
}
