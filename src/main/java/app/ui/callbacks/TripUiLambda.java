package app.ui.callbacks;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.core.queue.Resource;
import app.map.MapViewModel;
import app.ui.binding3.AbstractPinInputBinding;

import mapobjects.MapMarker;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;

/**
 * Callback chosen by caseId; each case casts target and argument to the types its caseId expects.
 */
public final class TripUiLambda extends ol.m_2 implements nl.l_2 {
    public final int caseId;
    public final Object target;

    public TripUiLambda(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object u(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                List list = (List) obj;
                ol.k_2.d(list);
                MapMarker[] mapMarkerArr = (MapMarker[]) ((Collection) list).toArray(new MapMarker[0]);
                // Markers are copied into a new array before bl.n_2.P builds the value posted to
                // markers.
                MapMarker[] markerArray = Arrays.copyOf(mapMarkerArr, mapMarkerArr.length);
                MapViewModel mapViewModel = (MapViewModel) obj2;
                ol.k_2.g("markerInfo", markerArray);
                mapViewModel.markers.k(bl.n_2.P(markerArray));
                return al.w_2.a;
            }
            case 1: {
                h3.y_2 receiver = (h3.y_2) obj;
                String text = (String) obj2;
                vl.l_2<Object>[] properties = h3.v_2.a;
                // Unlike case 1 of TripEventLambda, here the captured target is the text and the
                // call argument is the receiver.
                receiver.f(h3.r_2.a_5, c3.u0_2.h(text));
                return al.w_2.a;
            }
            case 2: {
                List list2 = (List) obj;
                DetailMethodFragment detailMethodFragment = (DetailMethodFragment) obj2;
                vl.l_2<Object>[] kPropertyArr = DetailMethodFragment.delegatedProperties;
                MultiAdapter multiAdapter = (MultiAdapter) detailMethodFragment.adapter.getValue(detailMethodFragment, DetailMethodFragment.delegatedProperties[0]);
                // The adapter delegate may hold null; the new list is then dropped.
                if (multiAdapter != null) {
                    multiAdapter.submitList(list2);
                }
                return al.w_2.a;
            }
            case 3: {
                String text = (String) obj;
                AbstractPinInputBinding binding = ((OtpFragment) obj2).binding;
                // With no binding, the header text is not updated.
                if (binding != null) {
                    ((TextView) binding.headerLayout.view).setText(text);
                }
                return al.w_2.a;
            }
            case 4:
                ((SurchargeFragment) obj2).getViewModelOwner().orderDetail.j((OrderDetail) obj);
                return al.w_2.a;
            case 5: {
                Resource resource = (Resource) obj;
                ol.k_2.d(resource);
                ((ActionTripViewModel) obj2).putState("UPDATE_STATUS_STATE", resource);
                return al.w_2.a;
            }
            default: {
                em.a_2 descriptor = (em.b_2) obj;
                ol.k_2.g("it", descriptor);
                // The target's index selects which value parameter's type is returned; an index
                // past the end of the list throws.
                un.b0_2 type = ((em.b1_2) descriptor.k().get(((em.b1_2) obj2).getIndex())).a();
                ol.k_2.f("it.valueParameters[p.index].type", type);
                return type;
            }
        }
    }
}
