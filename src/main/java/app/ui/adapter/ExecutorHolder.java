package app.ui.adapter;

import io.ExecutorWrapper;
import io.ThreadFactoryImpl;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorHolder {
    public static final ExecutorWrapper executor;

    static {
        new AtomicInteger();
        // A pool with one core thread runs the scheduled tasks of every caller one at a time.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, new ThreadFactoryImpl());
        executor = new ExecutorWrapper(newScheduledThreadPool);
    }
}
