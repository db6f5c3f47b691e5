/*
 * Supplies a value chosen by kind: 0 gives the main-nav activity's default creation extras, 1
 * gives a fresh iterator over an Iterable, and any other kind gives the ViewModelStore of an owner
 * held in a Lazy.
 */
package app.ui.support;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SourceSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object source;
    public SourceSupplier(int kind, Object source) { super(0); this.kind = kind; this.source = source; }
    @Override public final Object invoke() {
        switch (kind) {
        case 0:
        return ((net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment) source).requireActivity().getDefaultViewModelCreationExtras();
        case 1:
        return ((Iterable) source).iterator();
        default:
        // Calling getValue initializes the Lazy if it has not been read yet, so the owner is
        // created on this first call.
        return ((androidx.lifecycle.ViewModelStoreOwner) ((Lazy) source).getValue()).getViewModelStore();
        }
    }
}
