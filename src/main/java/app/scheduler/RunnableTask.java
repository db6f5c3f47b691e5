/*
 * Wraps a plain Runnable as a scheduler Task. It runs the block directly and keeps its submission
 * time and blocking flag for scheduling and debug output.
 */
package app.scheduler;

import io.j0_2;

public final class RunnableTask extends Task {

    public final Runnable block;

    public RunnableTask(Runnable block, long submissionTime, boolean blocking) {
        super(blocking,submissionTime);
        this.block = block;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        // The char and the String join as text, giving output like Task[Name@..., 1200, Blocking].
        return 'T' + "ask[" + block.getClass().getSimpleName() + '@' + j0_2.b(block) + ", " +
                submissionTime + ", " + (blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
