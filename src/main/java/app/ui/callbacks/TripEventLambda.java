/*
 * Single-argument callback that dispatches on caseId to a UI or view-model update, casting the
 * captured target to the type its branch expects. A route list becomes the map polyline, strings
 * become header or label text, a click closes the parking screen's activity, and a Resource is
 * stored as an end-trip state. Every branch returns Unit. Unmatched caseIds fall through to the
 * default branch.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.View;

import java.util.List;

import app.core.queue.Resource;
import app.map.MapViewModel;
import app.ui.binding3.RecyclerBaseBinding;
import app.ui4.LiveDataExtensionsKt;

import app.map.model.PolylineInfo;

import net.zallerel.driver.app.ui.parking.home.HomeParkingFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeViewModel;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TripEventLambda extends Lambda implements Function1 {
    public final int caseId;
    public final Object target;

    public TripEventLambda(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                List list = (List) obj;
                // A null list throws here. Otherwise the whole list becomes one PolylineInfo
                // tagged "POLYLINE" with the flag false. setIfDifferent therefore always receives
                // a single-entry list.
                Intrinsics.checkNotNull(list);
                LiveDataExtensionsKt.setIfDifferent(((MapViewModel) obj2).getPolyline(), kotlin.collections.CollectionsKt.listOf(new PolylineInfo("POLYLINE", list, false)));
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 1:
                h3.v_2.c((h3.y_2) obj, ((h3.i_2) obj2).a);
                return Unit.INSTANCE;
            */
            case 2:
                ((RecyclerBaseBinding) obj2).actionBinding.textView.setText((String) obj);
                return Unit.INSTANCE;
            case 3: {
                // Throws for a null view before the fragment is touched.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeParkingFragment homeParkingFragment = (HomeParkingFragment) obj2;
                Activity activity = homeParkingFragment.getActivity();
                // getActivity is null when the fragment is not attached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 4:
                Intrinsics.checkNotNullParameter((dn.b_2) obj, "it");
                ((qn.o_2) obj2).getClass();
                return em.s0_2.a;
            */
            case 5: {
                String text = (String) obj;
                SurchargeViewModel surchargeViewModel = ((SurchargeFragment) obj2).getViewModelOwner();
                // A null text throws here, after the view model has already been looked up.
                Intrinsics.checkNotNull(text);
                LiveDataExtensionsKt.setIfDifferent(surchargeViewModel.headerText, text);
                return Unit.INSTANCE;
            }
            // Catches caseId 6 and any other unmatched value, storing the non-null resource under
            // end_Trip_MHUD_State.
            default: {
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNull(resource);
                ((ActionTripViewModel) obj2).putState("end_Trip_MHUD_State", resource);
                return Unit.INSTANCE;
            }
        }
    }
}
