package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * Same as TripFragmentProviderLambda with the cases swapped: 0 yields the activity's default
 * factory, any other value the fragment itself.
 */
public final class TripFragmentFactoryLambda extends ol.m_2 implements nl.a_2 {
    public final int caseId;
    public final TripFragment target;

    public TripFragmentFactoryLambda(TripFragment tripFragment, int i) {
        super(0);
        this.caseId = i;
        this.target = tripFragment;
    }

    @Override
    public final Object e() {
        switch (this.caseId) {
            case 0:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.target.requireActivity().getDefaultViewModelProviderFactory();
                ol.k_2.f("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            default:
                return this.target;
        }
    }
}
