/*
 * Chooses one action by kind: the owner from a FragmentOwnerSupplier, running a function and
 * reporting true, the hosting activity's view-model store, or a MainActivity's default creation
 * extras.
 */
package obvovia;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import net.zallerel.driver.app.ui.main.MainActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public MainActivityStoreSupplier(int i, Object obj) {
        super(0);
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // target must be a FragmentOwnerSupplier, whose result is always the TripFragment;
                // the default branch does the same.
                return (ViewModelStoreOwner) ((FragmentOwnerSupplier) target).invoke();
            case 1:
                ((Function0) target).invoke();
                // The function's own result is dropped; this kind always answers Boolean.TRUE.
                return Boolean.TRUE;
            case 2:
                ViewModelStore viewModelStore = ((TripFragment) target).requireActivity().getViewModelStore();
                // Throws NullPointerException naming the expression if the activity gives a null
                // store.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 3:
                return ((MainActivity) target).getDefaultViewModelCreationExtras();
            default:
                return (ViewModelStoreOwner) ((FragmentOwnerSupplier) target).invoke();
        }
    }
}
