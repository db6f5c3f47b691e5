/*
 * Zero-argument function whose kind picks one action on target: clear a dispatcher's current
 * callback, pass CANNOT_COMPUTE_ERASED_BOUND and target's text to wn.i_2.c, return a TripFragment
 * activity's view-model store, or call m() on a MainNavFragment's activity.
 */
package app.backpress;

import androidx.lifecycle.ViewModelStore;
import java.util.ListIterator;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import app.types2.c1_2;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {

    public final int kind;
    public final java.lang.Object target;

    public ViewModelStoreLambda(int kind, java.lang.Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (kind) {
            case 0: {
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) target;
                if (onBackPressedDispatcher.currentCallback == null) {
                    // Looks for the last enabled callback; the result is not used.
                    ArrayDeque<BackCallback> callbacks = onBackPressedDispatcher.callbacks;
                    // The iterator starts at index callbacks.f() and only moves backwards through
                    // previous().
                    ListIterator<BackCallback> lit = callbacks.listIterator(callbacks.f());
                    // The loop stops at the first enabled callback met from the back, or as soon
                    // as no earlier element remains.
                    while (true) {
                        if (lit.hasPrevious()) {
                            java.lang.Object obj = lit.previous();
                            if (((BackCallback) obj).enabled) {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // This runs whether or not currentCallback was already null, so after case 0 no
                // callback is marked current.
                onBackPressedDispatcher.currentCallback = null;
                return Unit.INSTANCE;
            }
            case 1:
                // target must be a c1_2, and its toString text is passed as the second argument.
                return wn.i_2.c(wn.h_2.CANNOT_COMPUTE_ERASED_BOUND, ((c1_2) target).toString());
            case 2: {
                ViewModelStore viewModelStore = ((TripFragment) target).requireActivity().getViewModelStore();
                return viewModelStore;
            }
            // Every kind above 2 reaches default, which casts target to MainNavFragment.
            // requireActivity throws IllegalStateException if that fragment is detached.
            default:
                return ((MainNavFragment) target).requireActivity().m();
        }
    }
}
