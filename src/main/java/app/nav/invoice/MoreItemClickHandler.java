/*
 * Click callback for primary "more" items on the trip detail screen, active only once the order
 * detail has loaded successfully. The ID_QR_CODE item logs a receipt event and sends a receipt
 * deeplink carrying an OrderBill built from that detail. Every other item logs an income-detail
 * event and navigates to the income screen. With no loaded order, the tap does nothing.
 */
package app.nav.invoice;

import android.view.View;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.deeplink4.NavigationViewKt;
import app.trip.items.NavigationHelper;
import app.resources2.ResourceIds;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.adapters.PrimaryMoreViewItem;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.base.entity.OrderBill;
import net.zallerel.driver.base.entity.OrderDetail;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MoreItemClickHandler extends Lambda implements Function2 {
    public final TripDetailFragment fragment;

    public MoreItemClickHandler(TripDetailFragment tripDetailFragment) {
        super(2);
        this.fragment = tripDetailFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((View) p1, (PrimaryMoreViewItem) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, PrimaryMoreViewItem primaryMoreViewItem) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(primaryMoreViewItem, "item");
        Resource resource = (Resource) this.fragment.getTripDetailViewModel().getOrderDetailState().getValue();
        if (resource != null) {
            Resource.Success b2 = ApiResultUtils.successOrNull(resource);
            if (b2 != null) {
                OrderDetail orderDetail = (OrderDetail) b2.data;
                if (orderDetail != null) {
                    // The bill is only built when the receipt is opened
                    Lazy orderBill = LazyKt.lazy(new OrderBillBuilder(orderDetail));
                    if (!Intrinsics.areEqual(primaryMoreViewItem.getId(), "ID_QR_CODE")) {
                        this.fragment.trackEvent("orderhistorydetail_incomedetail_click");
                        // The trip detail fragment's own arguments are passed through unchanged to
                        // the income destination.
                        NavigationHelper.navigateWithSlideAnimation(NavHostFragment.findNavController(this.fragment), ResourceIds.openIncomeFragment, this.fragment.getArguments());
                        return;
                    }
                    this.fragment.trackEvent("orderhistorydetail_receipt_click");
                    // getValue runs OrderBillBuilder at this point, once per tap, and the bill is
                    // passed under the DATA key.
                    NavigationViewKt.sendDeeplinkWithParams("exampledriver://receipt", new Pair("DATA", (OrderBill) orderBill.getValue()));
                }
            }
        }
    }
}
