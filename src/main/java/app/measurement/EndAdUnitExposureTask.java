/*
 * Ends one exposure of an ad unit on the tracker's thread, using reference counts kept in
 * adUnitCounts. A unit's exposure duration is logged only when its count reaches zero. When no
 * units remain open, the total ad exposure since adExposureStart is logged as well.
 */
package app.measurement;

import collection.ListenerMapLock;
import common.Preconditions;

public final class EndAdUnitExposureTask implements Runnable {

    public final String adUnitId;

    public final long timestamp;

    public final AdExposureTracker tracker;

    public EndAdUnitExposureTask(AdExposureTracker tracker, String str, long timestamp) {
        this.tracker = tracker;
        this.adUnitId = str;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        AdExposureTracker tracker = this.tracker;
        tracker.checkThread();
        String str = this.adUnitId;
        Preconditions.checkNotEmpty(str);
        ListenerMapLock adUnitCounts = tracker.adUnitCounts;
        // An id with no count was never started or has already been fully ended, so it is only
        // reported as an error.
        Integer num = (Integer) adUnitCounts.get(str);
        if (num != null) {
            ExposureContext context = tracker.getContextTracker().getCurrentContext(false);
            // Example: a count of 2 becomes 1 and is stored back, while a count of 1 becomes 0 and
            // closes the unit.
            int remaining = num.intValue() - 1;
            if (remaining == 0) {
                adUnitCounts.remove(str);
                ListenerMapLock adUnitStartTimes = tracker.adUnitStartTimes;
                Long startTime = (Long) adUnitStartTimes.get(str);
                long now = this.timestamp;
                if (startTime == null) {
                    tracker.getLogger().error.log("First ad unit exposure time was never set");
                } else {
                    // The duration is the task's timestamp minus the recorded start, for example
                    // 4000 - 1000 = 3000.
                    long duration = now - startTime.longValue();
                    adUnitStartTimes.remove(str);
                    tracker.logAdUnitExposure(str, duration, context);
                }
                // Once no units are open, adExposureStart is reset to 0 after logging. The next
                // final end treats 0 as never set.
                if (adUnitCounts.isEmpty()) {
                    long exposureStart = tracker.adExposureStart;
                    if (exposureStart == 0) {
                        tracker.getLogger().error.log("First ad exposure time was never set");
                        return;
                    } else {
                        tracker.logAdExposure(now - exposureStart, context);
                        tracker.adExposureStart = 0;
                        return;
                    }
                } else {
                    return;
                }
            } else {
                adUnitCounts.put(str, Integer.valueOf(remaining));
                return;
            }
        } else {
            tracker.getLogger().error.logValue("Call to endAdUnitExposure for unknown ad unit id", str);
        }
    }
}
