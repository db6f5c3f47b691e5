/*
 * Zero-argument function whose kind, fixed at construction, picks one of three actions on target:
 * forward a back press to a dispatcher, or fetch a fragment's activity default view-model factory
 * or its view-model store.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {

    public final int kind;
    public final java.lang.Object target;

    public ViewModelFactoryLambda(int kind, java.lang.Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object invoke() {
        // Every kind other than 0 or 1 falls to default, so target must then be a MainNavFragment
        // or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((OnBackPressedDispatcher) target).onBackPressed();
                return Unit.INSTANCE;
            case 1: {
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                ViewModelProvider.Factory factory = ((TripFragment) target).requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            }
            default: {
                ViewModelStore viewModelStore = ((MainNavFragment) target).requireActivity().getViewModelStore();
                return viewModelStore;
            }
        }
    }
}
