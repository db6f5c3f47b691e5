package app.ui.callbacks2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;

import app.ui.binding3.AbstractPaymentBinding;
import app.ui4.JsonHelpers;
import kotlin.jvm.internal.Intrinsics;



public final class ListRefreshHandler extends Lambda implements Function1 {

    public final AbstractPaymentBinding binding;

    public final PaymentFragment fragment;

    public ListRefreshHandler(AbstractPaymentBinding abstractPaymentBinding, PaymentFragment paymentFragment) {
        super(1);
        this.binding = abstractPaymentBinding;
        this.fragment = paymentFragment;
    }

    /**
     * Passes the surcharge list to the recycler view's h0 call. When the surcharge pair or its
     * list is null, 0 is passed instead.
     */
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        RecyclerView recyclerView = this.binding.recyclerView;
        Pair surcharges = this.fragment.getViewModelOwner().surchargeList.d();
        List list;
        Integer position;
        if (surcharges != null && (list = (List) surcharges.getSecond()) != null) {
            // The value derived from the list can itself be null, and intOrDefault then turns it
            // into 0.
            position = CollectionsKt.getLastIndex(list);
        } else {
            position = null;
        }
        recyclerView.h0(JsonHelpers.intOrDefault(position, 0));
        return Unit.INSTANCE;
    }
}
