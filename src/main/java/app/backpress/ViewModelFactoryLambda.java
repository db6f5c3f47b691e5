package app.backpress;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * kind 0 sends a back press to the dispatcher. kind 1 returns the activity's default factory, and
 * any other kind returns the activity's ViewModelStore, so view models are scoped to the activity.
 */
public final class ViewModelFactoryLambda extends ol.m_2 implements nl.a_2 {

    public final int kind;
    public final java.lang.Object target;

    public ViewModelFactoryLambda(int kind, java.lang.Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object e() {
        switch (kind) {
            case 0:
                ((OnBackPressedDispatcher) target).onBackPressed();
                return al.w_2.a;
            case 1: {
                // requireActivity throws IllegalStateException if the fragment is not attached.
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
