package app.scheduler;

/**
 * A runnable that carries its submission time and whether it may block.
 */
public abstract class Task implements  Runnable {

    public long submissionTime;
    public boolean blocking;

    public Task(boolean blocking, long submissionTime) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }

    /**
     * Defaults to non-blocking, with a submission time of zero.
     */
    public Task() {
        this(false,0L);
    }
}
