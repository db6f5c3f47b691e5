/*
 * Base for back-press handlers: each has an enabled flag set at construction and a handle list,
 * and subclasses supply handleBackPress.
 */
package app.backpress;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackCallback {

    public ol.j_2 stateCallback;
    /**
     * Copy-on-write, so handles can be added or removed while the list is being iterated.
     */
    public final CopyOnWriteArrayList<CallbackHandle> callbacks;
    public boolean enabled;

    public BackCallback(boolean z) {
        this.enabled = z;
        this.callbacks = new CopyOnWriteArrayList<>();
    }

    public abstract void handleBackPress();
}
