/*
 * Single no-argument function class that serves four callbacks, picked by variant and applied to
 * receiver. Variant 0 returns a TripActivity's default ViewModel factory, 1 closes a ClosableHost
 * and returns Unit, 2 returns the default factory of a TripFragment's activity, and any other
 * value returns m() of a MainNavFragment's activity. receiver must match the type its variant
 * casts to, or invoke throws ClassCastException.
 */
package app.ui.viewmodel;

import al.Unit;

import androidx.lifecycle.ViewModelProvider;

import h2.ClosableHost;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import nl.Function0;

import ol.Intrinsics;
import ol.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    public final int variant;
    public final Object receiver;

    public ViewModelFactoryLambda(int variant, Object obj) {
        super(0);
        this.variant = variant;
        this.receiver = obj;
    }

    @Override // nl.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((TripActivity) this.receiver).getDefaultViewModelProviderFactory();
            case 1:
                ((ClosableHost) this.receiver).close();
                return Unit.INSTANCE;
            case 2:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                ViewModelProvider.Factory viewModelProviderFactory = ((TripFragment) this.receiver).requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.f("requireActivity().defaultViewModelProviderFactory", viewModelProviderFactory);
                return viewModelProviderFactory;
            default:
                return ((MainNavFragment) this.receiver).requireActivity().m();
        }
    }
}
