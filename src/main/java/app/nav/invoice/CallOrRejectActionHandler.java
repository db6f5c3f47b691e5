/*
 * Adapts a two-argument click callback, taking a View and a list item, into one of two actions
 * chosen by variant. With variant 0 it dials the hotline stored in the owner's preferences and
 * logs a call-operator event. Any other variant stores the tapped reject reason's id in the
 * owner's view model. The owner is cast to TripDetailFragment or EyeRejectFragment when invoked,
 * so the variant and the owner's real type must match or a ClassCastException is thrown. Both
 * paths return Unit.
 */
package app.nav.invoice;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.prefs2.AppPreferences;
import app.ui4.JsonHelpers;
import app.ui4.PhoneIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectFragment;
import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectViewModel;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.app.ui.trip.fragment.adapter.ActionTripViewItem;
import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.adapters.CancelTripViewItem;
import net.zallerel.driver.base.ui.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CallOrRejectActionHandler extends Lambda implements Function2 {
    // 0: call the operator from the trip detail screen, otherwise: select a reject reason
    public final int variant;
    /**
     * Held as the base fragment type, and each branch casts it to the concrete fragment it needs.
     */
    public final BaseFragment owner;

    public CallOrRejectActionHandler(BaseFragment eyeRejectFragment, int variant) {
        super(2);
        this.variant = variant;
        this.owner = eyeRejectFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                View view = (View) obj;
                ActionTripViewItem actionTripViewItem = (ActionTripViewItem) obj2;
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(actionTripViewItem, "<anonymous parameter 1>");
                TripDetailFragment tripDetailFragment = (TripDetailFragment) this.owner;
                AppPreferences authSharedPrefs = tripDetailFragment.authSharedPrefs;
                // authSharedPrefs is a late-initialised injected field, so reading it before
                // injection throws here.
                if (authSharedPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("authSharedPrefs");
                    throw null;
                }
                // A blank hotline becomes null, and then nothing is dialled and no event is
                // tracked. The event is still logged when the fragment has no context and so no
                // dialer starts.
                String phoneNumber = JsonHelpers.nullIfBlank(authSharedPrefs.getHotline());
                if (phoneNumber != null) {
                    Context context = tripDetailFragment.getContext();
                    if (context != null) {
                        context.startActivity(PhoneIntents.buildDialIntent(phoneNumber));
                    }
                    tripDetailFragment.trackEvent("orderhistorydetail_calloperator_click");
                }
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) obj;
                CancelTripViewItem cancelTripViewItem = (CancelTripViewItem) obj2;
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(cancelTripViewItem, "item");
                // setValue on this LiveData must run on the main thread, as LiveData requires.
                MutableLiveData MutableLiveData = ((EyeRejectFragment) this.owner).getViewModel().getSelectedReasonId();
                obj = cancelTripViewItem.getData();
                // Items whose data is not a ReasonItem are ignored, and the current selection
                // stays unchanged.
                if (!(obj instanceof EyeRejectViewModel.ReasonItem)) {
                    obj = null;
                }
                EyeRejectViewModel.ReasonItem reasonItem = (EyeRejectViewModel.ReasonItem) obj;
                if (reasonItem != null) {
                    MutableLiveData.setValue(reasonItem.getId());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
