package app.ui.callbacks;

import androidx.lifecycle.ViewModelStore;

import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

/**
 * Case 0 reads the host activity's store through the fragment; any other case casts target to
 * TripActivity, so target type must match caseId.
 */
public final class TripOwnerLambda extends ol.m_2 implements nl.a_2 {
    public final int caseId;
    public final Object target;

    public TripOwnerLambda(int i, Object obj) {
        super(0);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object e() {
        switch (this.caseId) {
            case 0:
                ViewModelStore viewModelStore = ((TripFragment) this.target).requireActivity().getViewModelStore();
                ol.k_2.f("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            default:
                return ((TripActivity) this.target).getViewModelStore();
        }
    }
}
