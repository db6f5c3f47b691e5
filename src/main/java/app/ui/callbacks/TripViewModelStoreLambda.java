package app.ui.callbacks;

import androidx.lifecycle.ViewModelStore;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * Case 0 gives the host activity's creation extras and any other case its ViewModelStore; both
 * need the fragment attached.
 */
public final class TripViewModelStoreLambda extends ol.m_2 implements nl.a_2 {
    public final int caseId;
    public final TripFragment target;

    public TripViewModelStoreLambda(TripFragment tripFragment, int i) {
        super(0);
        this.caseId = i;
        this.target = tripFragment;
    }

    @Override
    public final Object e() {
        switch (this.caseId) {
            case 0:
                return this.target.requireActivity().getDefaultViewModelCreationExtras();
            default:
                ViewModelStore viewModelStore = this.target.requireActivity().getViewModelStore();
                ol.k_2.f("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
        }
    }
}
