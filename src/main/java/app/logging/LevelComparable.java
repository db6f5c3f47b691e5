/*
 * Comparable base whose compareTo casts its argument to LevelComparable, then compares
 * LogLevel.ERROR with itself, whatever the argument.
 */
package app.logging;

import ol.Intrinsics;

public abstract class LevelComparable implements Comparable {
    @Override
    public final int compareTo(Object other) {
        Intrinsics.g("other", (LevelComparable) other);
        return LogLevel.ERROR.compareTo(LogLevel.ERROR);
    }
}
