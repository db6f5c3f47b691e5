/*
 * Ties the given object to the system AutofillManager taken from its context and to a CacheStore.
 * Construction fails with IllegalStateException when that service is unavailable, then sets the
 * object's autofill importance. AutofillCallbackHolder later registers through the stored manager.
 */
package app.platform;

import android.view.autofill.AutofillManager;

public final class AutofillHolder implements LocationLiveDataHolder {
    public final AutofillManager manager;
    public final CacheStore store;
    public final c3.o_2 view;

    public AutofillHolder(c3.o_2 view, CacheStore cache) {
        this.view = view;
        this.store = cache;

        AutofillManager service = view.getContext().getSystemService(AutofillManager.class);
        if (service == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.manager = service;

        AutofillUtils.markImportant(view);
    }
}
