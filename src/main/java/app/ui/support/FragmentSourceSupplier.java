/*
 * Lazily supplies a value chosen by kind: for kind 0 the hosting activity's ViewModelStore of a
 * main-nav fragment, and for any other kind the ViewModelStoreOwner produced by a
 * FragmentProvider.
 */
package app.ui.support;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSourceSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object source;
    public FragmentSourceSupplier(int kind, Object source) { super(0); this.kind = kind; this.source = source; }
    @Override public final Object invoke() {
        switch (kind) {
        case 0: {
        // source must be a MainNavFragment for kind 0, otherwise the cast throws
        // ClassCastException.
        androidx.lifecycle.ViewModelStore store = ((net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment) source).requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
        }
        default:
        // Any kind other than 0 takes this branch, so source must then be a FragmentProvider.
        return (androidx.lifecycle.ViewModelStoreOwner) ((app.trip.addon.FragmentProvider) source).invoke();
        }
    }
}
