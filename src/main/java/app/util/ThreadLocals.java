/*
 * Holds DEFAULT_VALUE, a constant zero assigned in the static initializer, which runs once when
 * the class loads.
 */
package app.util;

public final class ThreadLocals {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        ThreadLocal[] threadLocals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            threadLocals[i] = new ThreadLocal();
        }
    }
}
