package app.ui.callbacks;

import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.core.queue.Resource;
import app.map.MapViewModel;
import app.ui.binding3.AbstractPinInputBinding;

import app.map.model.MapMarker;

import net.zallerel.driver.app.ui.home.otp.OtpFragment;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.ui.adapters.MultiAdapter;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback chosen by caseId; each case casts target and argument to the types its caseId expects.
 */
public final class TripUiLambda extends Lambda implements Function1 {
    public final int caseId;
    public final Object target;

    public TripUiLambda(int i, Object obj) {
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
                Intrinsics.checkNotNull(list);
                MapMarker[] mapMarkerArr = (MapMarker[]) ((Collection) list).toArray(new MapMarker[0]);
                // Markers are copied into a new array before bl.n_2.P builds the value posted to
                // markers.
                MapMarker[] markerArray = Arrays.copyOf(mapMarkerArr, mapMarkerArr.length);
                MapViewModel mapViewModel = (MapViewModel) obj2;
                Intrinsics.checkNotNullParameter(markerArray, "markerInfo");
                mapViewModel.getMarkers().setValue(ArraysKt.toList(markerArray));
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 1: {
                h3.y_2 receiver = (h3.y_2) obj;
                String text = (String) obj2;
                KProperty<Object>[] properties = h3.v_2.a;
                // Unlike case 1 of TripEventLambda, here the captured target is the text and the
                // call argument is the receiver.
                receiver.f(h3.r_2.a_5, SetsKt.setOf(text));
                return Unit.INSTANCE;
            }
            */
            case 2: {
                List list2 = (List) obj;
                DetailMethodFragment detailMethodFragment = (DetailMethodFragment) obj2;
                KProperty<Object>[] kPropertyArr = DetailMethodFragment.delegatedProperties;
                MultiAdapter multiAdapter = detailMethodFragment.getAdapterOrNull();
                // The adapter delegate may hold null; the new list is then dropped.
                if (multiAdapter != null) {
                    multiAdapter.submitList(list2);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) obj;
                AbstractPinInputBinding binding = ((OtpFragment) obj2).binding;
                // With no binding, the header text is not updated.
                if (binding != null) {
                    ((TextView) binding.headerLayout.keypadTitle).setText(text);
                }
                return Unit.INSTANCE;
            }
            case 4:
                ((SurchargeFragment) obj2).getViewModelOwner().orderDetail.postValue((OrderDetail) obj);
                return Unit.INSTANCE;
            case 5: {
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNull(resource);
                ((ActionTripViewModel) obj2).putState("UPDATE_STATUS_STATE", resource);
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            default: {
                em.a_2 descriptor = (em.b_2) obj;
                Intrinsics.checkNotNullParameter(descriptor, "it");
                // The target's index selects which value parameter's type is returned; an index
                // past the end of the list throws.
                un.b0_2 type = ((em.b1_2) descriptor.k().get(((em.b1_2) obj2).getIndex())).a();
                Intrinsics.checkNotNullExpressionValue(type, "it.valueParameters[p.index].type");
                return type;
            }
            */
        }
        throw new IllegalArgumentException("TripUiLambda has no case " + i);
    }
}
