package app.logging;

import kotlin.jvm.internal.Intrinsics;


public abstract class LevelComparable implements Comparable {
    @Override
    public final int compareTo(Object other) {
        // Casting first makes an argument of any other type fail with ClassCastException.
        Intrinsics.checkNotNullParameter((LevelComparable) other, "other");
        return LogLevel.ERROR.compareTo(LogLevel.ERROR);
    }
}
