/*
 * Handles taps on the trip's "more" rows but acts only on the row with id ID_ELECTRONIC_CONTRACT.
 * For that row it takes the current order id, puts it into the URL from the loaded
 * electronic-contract config, and sends the result as a deep link. If the order, order id, config
 * state, success state or config data is missing, the tap ends silently.
 */
package net.zallerel.driver.app.ui.trip.fragment.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.view.View;

import app.deeplink4.NavigationViewKt;


import net.zallerel.driver.app.model.ElectronicContractConfig;
import net.zallerel.driver.app.ui.adapters.MoreViewItem;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.entity.OrderDetail;



import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class ElectronicContractOpener extends Lambda implements Function2 {
    public final TripFragment $this_with;

    public ElectronicContractOpener(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object invoke(Object v, Object i) {
        View view = (View) v;
        MoreViewItem item = (MoreViewItem) i;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(item, "item");
        String orderId;
        // Rows with any other id are ignored by this callback.
        if (Intrinsics.areEqual(item.getId(), "ID_ELECTRONIC_CONTRACT")) {
            OrderDetail orderDetail = this.$this_with.getViewModelOwner().getOrderDetail().getValue();
            if (orderDetail != null && (orderId = orderDetail.getId()) != null) {
                Resource<ElectronicContractConfig> state = this.$this_with.getViewModelOwner().getElectronicContractConfigState().getValue();
                if (state != null) {
                    // Only a state that asSuccess returns as a Success goes further; any other
                    // state means no deep link is sent.
                    Resource.Success data = ApiResultUtils.asSuccess(state);
                    if (data != null) {
                        ElectronicContractConfig eletContract = (ElectronicContractConfig) data.data;
                        if (eletContract != null) {
                            // Every occurrence of {order_id} is replaced, and the match is
                            // case-sensitive because ignoreCase is false. For example,
                            // "contract/{order_id}/view" with id 42 becomes "contract/42/view",
                            // and a URL without the token is sent unchanged.
                            String url = StringsKt.replace(eletContract.getUrl(), "{order_id}", orderId, false);
                            NavigationViewKt.sendDeeplink(url, null);
                        }
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
