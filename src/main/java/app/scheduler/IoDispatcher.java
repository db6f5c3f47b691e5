/*
 * Dispatcher that sends every block to the shared scheduler with the blocking flag set. It reports
 * itself as Dispatchers.IO. Asking for a limited view at or above the configured maximum pool size
 * skips the extra limit.
 */
package app.scheduler;

import app.support.s_2;

import el.f_2;

import io.b0_2;

import no.q_2;

public final class IoDispatcher extends b0_2 {
    public static final IoDispatcher instance = new IoDispatcher();
    @Override
    public final b0_2 k0(int parallelism, String name) {
        s_2.e(parallelism);
        // At or above the pool size no further limit is needed.
        if (parallelism >= SchedulerConfig.maxPoolSize) {
            // With a name, this returns a named wrapper; otherwise it returns this dispatcher. For
            // example, a parallelism equal to maxPoolSize and a null name give this instance back.
            return name != null ? new q_2(this, name) : this;
        }
        return super.k0(parallelism, name);
    }
    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
    @Override
    public final void w(f_2 context, Runnable block) {
        SchedulerDefaults.dispatcher.scheduler.dispatch(block, true, false);
    }

    @Override
    public final void z(f_2 context, Runnable block) {
        // Differs from w only in the last flag passed to the scheduler.
        SchedulerDefaults.dispatcher.scheduler.dispatch(block, true, true);
    }
}
