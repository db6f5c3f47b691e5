package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * Zero-argument supplier chosen by caseId: 0 returns the fragment itself, any other value returns
 * the host activity's default factory.
 */
public final class TripFragmentProviderLambda extends ol.m_2 implements nl.a_2 {
    public final int caseId;
    public final TripFragment target;

    public TripFragmentProviderLambda(TripFragment tripFragment, int i) {
        super(0);
        this.caseId = i;
        this.target = tripFragment;
    }

    @Override
    public final Object e() {
        switch (this.caseId) {
            case 0:
                return this.target;
            default:
                // requireActivity throws when the fragment is not attached, so this case only
                // works while it is.
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.target.requireActivity().getDefaultViewModelProviderFactory();
                ol.k_2.f("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
        }
    }
}
