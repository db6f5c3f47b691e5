/*
 * Click handler on the payment screen that scrolls the binding's recycler view. The target
 * position comes from bl.o_2.n applied to the list held in the view model's surcharge value. If
 * that value or its list is absent, the position is null and the scroll goes to position 0.
 */
package app.ui.callbacks2;

import al.n_2;
import al.w_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;

import app.ui.binding3.AbstractPaymentBinding;
import app.ui4.JsonHelpers;

import ol.k_2;
import ol.m_2;

import nl.l_2;

public final class ListRefreshHandler extends m_2 implements l_2 {

    public final AbstractPaymentBinding binding;

    public final PaymentFragment fragment;

    public ListRefreshHandler(AbstractPaymentBinding abstractPaymentBinding, PaymentFragment paymentFragment) {
        super(1);
        this.binding = abstractPaymentBinding;
        this.fragment = paymentFragment;
    }

    @Override
    public final Object u(Object obj) {
        k_2.g("it", (View) obj);
        RecyclerView recyclerView = this.binding.recyclerView;
        // Reads the current value of the surcharge list, which may not be set yet.
        n_2 surcharges = this.fragment.getViewModelOwner().surchargeList.d();
        List list;
        Integer position;
        if (surcharges != null && (list = (List) surcharges.o) != null) {
            position = bl.o_2.n(list);
        } else {
            position = null;
        }
        // intOrDefault turns a null position into 0 before h0 is called.
        recyclerView.h0(JsonHelpers.intOrDefault(position, 0));
        return w_2.a;
    }
}
