/*
 * Dispatcher that forwards each block to its scheduler field: w sends it as non-blocking, z as
 * blocking.
 */
package app.scheduler;

import el.f_2;

import io.f1_2;

public class SchedulerDispatcher extends f1_2 {
    /**
     * Must be set before any dispatch, since both methods pass it directly.
     */
    public TaskScheduler scheduler;

    @Override
    public final void w(f_2 context, Runnable block) {
        TaskScheduler.dispatchWithDefaults(scheduler, block, false, 6);
    }

    @Override
    public final void z(f_2 context, Runnable block) {
        TaskScheduler.dispatchWithDefaults(scheduler, block, true, 2);
    }


}
