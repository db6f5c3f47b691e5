/*
 * Executor that runs each task at once on the calling thread; instance is the shared copy.
 */
package app.location.internal;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
    public static final DirectExecutor instance = new DirectExecutor();
}
