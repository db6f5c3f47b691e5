package net.zallerel.driver.app.ui.trip.fragment.view;

import al.w_2;

import android.view.View;

import app.deeplink4.NavigationViewKt;

import text.regex.l_2;

import net.zallerel.driver.app.model.ElectronicContractConfig;
import net.zallerel.driver.app.ui.adapters.MoreViewItem;
import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.entity.OrderDetail;

import nl.p_2;

import ol.k_2;
import ol.m_2;

import app.core.queue.ApiResultUtils;
import app.core.queue.Resource;

/**
 * Reacts only to the "ID_ELECTRONIC_CONTRACT" item. Every other MoreViewItem falls through to a
 * plain return.
 */
public final class ElectronicContractOpener extends m_2 implements p_2 {
    public final TripFragment $this_with;

    public ElectronicContractOpener(TripFragment tripFragment) {
        super(2);
        this.$this_with = tripFragment;
    }

    @Override
    public final Object B(Object v, Object i) {
        View view = (View) v;
        MoreViewItem item = (MoreViewItem) i;
        k_2.g("<anonymous parameter 0>", view);
        k_2.g("item", item);
        String orderId;
        if (k_2.b(item.getId(), "ID_ELECTRONIC_CONTRACT")) {
            OrderDetail orderDetail = this.$this_with.getViewModelOwner().orderDetail.d();
            // The deeplink needs an order with an id and a config state that asSuccess turns into
            // a Success carrying data. A loading, failed or empty state makes the click a silent
            // no-op.
            if (orderDetail != null && (orderId = orderDetail.getId()) != null) {
                Resource<ElectronicContractConfig> state = this.$this_with.getViewModelOwner().electronicContractConfigState.d();
                if (state != null) {
                    Resource.Success data = ApiResultUtils.asSuccess(state);
                    if (data != null) {
                        ElectronicContractConfig eletContract = (ElectronicContractConfig) data.data;
                        if (eletContract != null) {
                            // The configured url template, the "{order_id}" token and the order id
                            // are combined into the url that is sent.
                            String url = l_2.s(eletContract.url, "{order_id}", orderId, false);
                            NavigationViewKt.sendDeeplink(url, null);
                        }
                    }
                }
            }
        }

        return w_2.a;
    }
}
