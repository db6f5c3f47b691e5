/*
 * Keeps one AutofillManager callback object for the whole app. register and unregister attach it
 * to, or detach it from, the manager that an AutofillHolder obtained at construction. It overrides
 * no callback method, so events get the base class's default handling.
 */
package app.platform;

import android.view.autofill.AutofillManager;

public final class AutofillCallbackHolder extends AutofillManager.AutofillCallback {
    public static final AutofillCallbackHolder INSTANCE = new AutofillCallbackHolder();

    public final void register(AutofillHolder view) {
        view.manager.registerCallback(this);
    }

    public final void unregister(AutofillHolder view) {
        view.manager.unregisterCallback(this);
    }
}
