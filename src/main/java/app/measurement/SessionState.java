/*
 * Immutable record of a named state within a scope: three counters, a timestamp, a start
 * timestamp, three optional markers and an optional enabled flag. Changes are made by copying
 * through withTimestamp and withUpdates. Each copy passes through the full constructor and its
 * checks.
 */
package app.measurement;

import common.Preconditions;

public final class SessionState {

    public final String scope;

    public final String name;

    public final long firstCount;

    public final long secondCount;

    public final long thirdCount;

    public final long timestamp;

    public final long startTimestamp;

    public final Long firstMarker;

    public final Long secondMarker;

    public final Long thirdMarker;

    public final Boolean enabled;

    /**
     * Starts with all counters and the start timestamp at zero and every optional field null.
     */
    public SessionState(String scope, String name, long timestamp) {
        this(scope, name, 0L, 0L, 0L, timestamp, 0, null, null, null, null);
    }

    public final SessionState withTimestamp(long timestamp) {
        return new SessionState(this.scope, this.name, this.firstCount, this.secondCount, this.thirdCount, timestamp, this.startTimestamp, this.firstMarker, this.secondMarker, this.thirdMarker, this.enabled);
    }

    /**
     * Replaces the second and third markers and the enabled flag and keeps everything else. A
     * false enabled is stored as null, so false gives null, while true and null are kept as given.
     */
    public final SessionState withUpdates(Long secondMarker, Long thirdMarker, Boolean enabled) {
        Boolean flag;
        if (enabled == null || enabled.booleanValue()) {
            flag = enabled;
        } else {
            flag = null;
        }
        long thirdCount = this.thirdCount;
        long timestamp = this.timestamp;
        String scope = this.scope;
        return new SessionState(scope, this.name, this.firstCount, this.secondCount, thirdCount, timestamp, this.startTimestamp, this.firstMarker, secondMarker, thirdMarker, flag);
    }

    /**
     * Scope and name must be non-empty, and the three counters and the start timestamp must not be
     * negative. The timestamp itself is not checked, so a negative value is accepted.
     */
    public SessionState(String scope, String name, long firstCount, long secondCount, long thirdCount, long timestamp, long startTimestamp, Long firstMarker, Long secondMarker, Long thirdMarker, Boolean enabled) {
        Preconditions.checkNotEmpty(scope);
        Preconditions.checkNotEmpty(name);
        Preconditions.checkArgument(firstCount >= 0);
        Preconditions.checkArgument(secondCount >= 0);
        Preconditions.checkArgument(thirdCount >= 0);
        Preconditions.checkArgument(startTimestamp >= 0);
        this.scope = scope;
        this.name = name;
        this.firstCount = firstCount;
        this.secondCount = secondCount;
        this.thirdCount = thirdCount;
        this.timestamp = timestamp;
        this.startTimestamp = startTimestamp;
        this.firstMarker = firstMarker;
        this.secondMarker = secondMarker;
        this.thirdMarker = thirdMarker;
        this.enabled = enabled;
    }
}
