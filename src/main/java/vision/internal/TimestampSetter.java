/*
 * Stores a fixed timestamp into a FailureMonitor's lastFailure whenever the task it listens to
 * fails.
 */
package vision.internal;

import tasks.FailureListener;

public final class TimestampSetter implements FailureListener {
    public final FailureMonitor monitor;
    /**
     * The timestamp is set at construction, so a failure stores this value rather than the moment
     * the failure happened.
     */
    public final long timestamp;

    public TimestampSetter(FailureMonitor monitor, long timestamp) {
        this.monitor = monitor;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(Exception e) {
        this.monitor.lastFailure.set(this.timestamp);
    }
}
