/*
 * Exposes one shared instance of this dispatcher, created when the class loads.
 */
package app.scheduler;

public final class DefaultDispatcher extends a3.f_2 {
    public static final DefaultDispatcher instance = new DefaultDispatcher();
}
