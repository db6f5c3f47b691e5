/*
 * Immutable string value with an active flag and a timestamp; the constructor takes timestamp
 * before active.
 */
package app.measurement;

public final class TimedValue {

    public final String value;

    public final boolean active;

    public final long timestamp;

    public TimedValue(String value, long timestamp, boolean active) {
        this.value = value;
        this.active = active;
        this.timestamp = timestamp;
    }
}
