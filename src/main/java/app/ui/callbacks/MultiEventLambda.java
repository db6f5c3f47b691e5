/*
 * Single-argument callback that dispatches on caseId to one of several unrelated UI reactions,
 * casting the captured target to the type its branch expects. Every branch returns Unit. The
 * caseId must match the kind of target passed in, or the cast in that branch throws
 * ClassCastException.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.core.queue.Resource;
import app.map.MapViewModel;
import app.trip.payment.TripErrorHandler;
import app.ui.binding3.SearchListBaseBinding;

import net.zallerel.driver.app.ui.faceid.CheckingActivity;
import net.zallerel.driver.app.ui.faceid.EnrollActivity;
import net.zallerel.driver.app.ui.trip.TripActivity;
import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.app.ui.trip.fragment.view.accept.ActionTripViewModel;
import net.zallerel.driver.base.entity.OrderDetail;
import net.zallerel.driver.base.entity.OrderTransaction;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MultiEventLambda extends Lambda implements Function1 {
    public final int caseId;
    public final Object target;

    public MultiEventLambda(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseId;
        Object obj3 = this.target;
        switch (i) {
            case 0: {
                List list = (List) obj;
                // A null list throws here. An empty list becomes an empty array, which is still
                // passed to drawPath.
                Intrinsics.checkNotNull(list);
                LatLng[] latLngArr = (LatLng[]) ((Collection) list).toArray(new LatLng[0]);
                // copyOf with the same length yields a second array holding the same points; that
                // array is what drawPath receives.
                LatLng[] path = Arrays.copyOf(latLngArr, latLngArr.length);
                ((MapViewModel) obj3).drawPath(path);
                return Unit.INSTANCE;
            }
            case 1: {
                EnrollActivity enrollActivity = (EnrollActivity) obj3;
                // Requires a non-null clicked view before any face state is read.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Boolean cameraReady = enrollActivity.createViewModel().getNeedCheckInFaceSource().getValue();
                Boolean faceDetected = enrollActivity.createViewModel().getNeedCheckInFace().getValue();
                Boolean bool = Boolean.TRUE;
                // areEqual against TRUE treats a null LiveData value as false, so CheckingActivity
                // starts only when getNeedCheckInFaceSource and getNeedCheckInFace both hold TRUE.
                if (Intrinsics.areEqual(cameraReady, bool) && Intrinsics.areEqual(faceDetected, bool)) {
                    Intent intent = new Intent(enrollActivity, CheckingActivity.class);
                    intent.addFlags(268435456);
                    enrollActivity.startActivity(intent);
                }
                // Runs on every click, whether or not CheckingActivity was started.
                enrollActivity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                // Expects a Pair of a String and a Resource; the String is passed on to the error
                // handler.
                Pair pair = (Pair) obj;
                String str = (String) pair.getFirst();
                Resource resource2 = (Resource) pair.getSecond();
                boolean z = resource2 instanceof Resource.Success;
                TripActivity tripActivity = (TripActivity) obj3;
                if (z) {
                    String str3 = ((OrderTransaction) ((Resource.Success) resource2).data).getPaymentMethodCode();
                    OrderDetail orderDetail = tripActivity.createViewModel().getOrderDetail().getValue();
                    // Compares case-insensitively against the current order's payment method
                    // string. With no order detail, the comparison is against null and counts as
                    // equal only when the code is also null. Example: "CASH" against "cash" is
                    // equal, so nothing is refreshed; "CASH" against "CARD" calls
                    // refreshOrderDetail.
                    if (!StringsKt.equals(str3, orderDetail != null ? orderDetail.getPaymentMethodStr() : null, true)) {
                        tripActivity.createViewModel().refreshOrderDetail();
                    }
                }
                // Checked independently of the Success branch; a Resource that is neither Success
                // nor Error changes nothing.
                if (resource2 instanceof Resource.Error) {
                    TripErrorHandler.handleTransactionError(tripActivity, str, ((Resource.Error) resource2).throwable);
                }
                return Unit.INSTANCE;
            }
            /* library lambda merged in by R8; the served jar holds its own copy
            case 3: {
                l2.d_2 drawScope = (l2.d_2) obj;
                m2.d_2 layer = (m2.d_2) obj3;
                j2.t_2 path = layer.l;
                // Draws clipped to the layer's path when clipping applies, else draws directly.
                if (layer.n && layer.v && path != null) {
                    Lambda block = layer.d;
                    l2.a_2$b drawContext = drawScope.n0();
                    long size = drawContext.e();
                    drawContext.a().e();
                    try {
                        drawContext.a.a(path, 1);
                        ((Function1) block).u(drawScope);
                    } finally {
                        drawContext.a().o();
                        drawContext.j(size);
                    }
                } else {
                    ((Function1) layer.d).u(drawScope);
                }
                return Unit.INSTANCE;
            }
            */
            case 4:
                // Throws for a null view before the bottom sheet state is changed.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((BottomSheetBehavior) obj3).setState(4);
                return Unit.INSTANCE;
            case 5: {
                String str4 = (String) obj;
                SearchListBaseBinding searchListBaseBinding = ((SurchargeFragment) obj3).binding;
                // When the fragment's binding is null, the header text is dropped without error.
                if (searchListBaseBinding != null) {
                    searchListBaseBinding.actionInclude.tvHeader.setText(str4);
                }
                return Unit.INSTANCE;
            }
            // Reached by caseId 6 and by any other unmatched value; stores the non-null resource
            // under END_RIDE_HOUR_STATE.
            default: {
                Resource resource4 = (Resource) obj;
                Intrinsics.checkNotNull(resource4);
                ((ActionTripViewModel) obj3).putState("END_RIDE_HOUR_STATE", resource4);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes caseId to 2, the transaction-result branch, with the first activity as the target.
     */
    public MultiEventLambda(TripActivity tripActivity, TripActivity tripActivity2) {
        super(1);
        this.caseId = 2;
        this.target = tripActivity;
    }
}
