/*
 * Click callback for "more" items on the trip detail screen. Every item logs the e-contract click
 * event. The ID_ELECTRONIC_CONTRACT item also builds a deeplink by putting the loaded order's id
 * into the {order_id} placeholder of the electronic contract config URL, and sends it. That
 * happens only when the order detail and the contract config have both loaded successfully with
 * non-null data and the order has an id.
 */
package app.nav.invoice;

import android.view.View;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import app.deeplink4.NavigationViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import net.zallerel.driver.app.model.ElectronicContractConfig;
import net.zallerel.driver.app.ui.adapters.MoreViewItem;
import net.zallerel.driver.app.ui.main.fragment.trip_detail.TripDetailFragment;
import net.zallerel.driver.base.entity.OrderDetail;
import kotlin.jvm.internal.Intrinsics;

public final class ElectronicContractHandler extends Lambda implements Function2 {
    public final TripDetailFragment fragment;

    public ElectronicContractHandler(TripDetailFragment tripDetailFragment) {
        super(2);
        this.fragment = tripDetailFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((View) p1, (MoreViewItem) p2);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, MoreViewItem moreViewItem) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(moreViewItem, "item");
        // Items other than the contract log the same e-contract event and return before any view
        // model state is read.
        if (!Intrinsics.areEqual(moreViewItem.getId(), "ID_ELECTRONIC_CONTRACT")) {
            this.fragment.trackEvent("orderhistorydetail_econtract_click");
            return;
        }
        Resource resource = (Resource) this.fragment.getTripDetailViewModel().getOrderDetailState().getValue();
        if (resource != null) {
            Resource.Success b2 = ApiResultUtils.successOrNull(resource);
            if (b2 != null) {
                OrderDetail orderDetail = (OrderDetail) b2.data;
                if (orderDetail != null) {
                    String id = orderDetail.getId();
                    if (id != null) {
                        Resource resource2 = (Resource) this.fragment.getTripDetailViewModel().getElectronicContractConfigLive().getValue();
                        if (resource2 != null) {
                            Resource.Success b3 = ApiResultUtils.successOrNull(resource2);
                            if (b3 != null) {
                                ElectronicContractConfig electronicContractConfig = (ElectronicContractConfig) b3.data;
                                if (electronicContractConfig != null) {
                                    // replace with ignoreCase false swaps every exact occurrence.
                                    // For example, a URL ending in ?id={order_id} with order id 42
                                    // becomes ?id=42.
                                    NavigationViewKt.sendDeeplink(StringsKt.replace(electronicContractConfig.getUrl(), "{order_id}", id, false), null);
                                    // The event is logged only after the deeplink has been sent,
                                    // so a contract tap made before the data has loaded logs
                                    // nothing.
                                    this.fragment.trackEvent("orderhistorydetail_econtract_click");
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
