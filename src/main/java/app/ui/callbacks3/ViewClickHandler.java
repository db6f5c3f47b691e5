/*
 * Click handler chosen by $$type. Type 0 re-sets DetailMethodFragment's viewItemList to its
 * current value. Any other value handles a cancel-reason pick in CancelTripFragment: the keyboard
 * is hidden first, and then the reason's id, when present, becomes the selected reason id.
 */
package app.ui.callbacks3;

import androidx.lifecycle.MutableLiveData;

import app.ui4.AndroidUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripViewItem;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.base.entity.CancelReason;
import net.zallerel.driver.base.ui.BaseFragment;

public final class ViewClickHandler extends Lambda implements Function2 {
    public final int $$type;
    /**
     * Must be a DetailMethodFragment when $$type is 0 and a CancelTripFragment otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final BaseFragment owner;

    public ViewClickHandler(BaseFragment baseFragment, int i9) {
        super(2);
        this.$$type = i9;
        this.owner = baseFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch ($$type) {
            case 0:
                // Setting the current value again makes the observers run once more
                MutableLiveData liveData = ((DetailMethodFragment) this.owner).getViewModel().viewItemList;
                liveData.setValue(liveData.getValue());
                break;
            default:
                CancelReason cancelReason;
                CancelTripFragment fragment = (CancelTripFragment) this.owner;
                // The keyboard is hidden even when the item carries no usable reason.
                AndroidUtilsKt.hideKeyboardInFragment(fragment);
                MutableLiveData liveData2 = fragment.getViewModel().getSelectedReasonId();
                Object data = ((CancelTripViewItem) obj2).getData();
                if (data instanceof CancelReason) {
                    cancelReason = (CancelReason) data;
                } else {
                    cancelReason = null;
                }
                // A reason without an id, or item data of another type, leaves the previous
                // selection in place.
                if (cancelReason != null) {
                    Integer id = cancelReason.getId();
                    if (id != null) {
                        liveData2.setValue(id);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
