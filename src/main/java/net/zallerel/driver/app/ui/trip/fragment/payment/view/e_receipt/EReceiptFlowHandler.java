/*
 * Forwards each emitted EReceiptInfo into two eReceiptState holders: the TripGlobalViewModel
 * reached through a ViewModelLazy, and the view-model owner of the payment fragment. Both writes
 * go through LiveDataExtensionsKt.setIfNotEqual, global one first, and the call returns Unit.
 */
package net.zallerel.driver.app.ui.trip.fragment.payment.view.e_receipt;

import androidx.lifecycle.ViewModelLazy;

import app.ui4.LiveDataExtensionsKt;

import functions.Function1;

import internal.Lambda;

import kotlin.Unit;

import net.zallerel.driver.app.ui.trip.TripGlobalViewModel;
import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;

public final class EReceiptFlowHandler extends Lambda implements Function1 {
    public final PaymentFragment fragment;
    /**
     * The lazy delegate is resolved with getValue inside invoke, so the TripGlobalViewModel is
     * created on the first emission instead of when this handler is built.
     */
    public final ViewModelLazy tripGlobalViewModelDelegate;

    public EReceiptFlowHandler(PaymentFragment paymentFragment, ViewModelLazy viewModelLazy) {
        super(1);
        this.fragment = paymentFragment;
        this.tripGlobalViewModelDelegate = viewModelLazy;
    }

    @Override
    public final Object invoke(Object value) {
        EReceiptViewModel.EReceiptInfo eReceiptInfo2 = (EReceiptViewModel.EReceiptInfo) value;
        // The same EReceiptInfo object is handed to both holders, so both keep a reference to one
        // instance.
        LiveDataExtensionsKt.setIfNotEqual(((TripGlobalViewModel) this.tripGlobalViewModelDelegate.getValue()).eReceiptState, eReceiptInfo2);
        LiveDataExtensionsKt.setIfNotEqual(this.fragment.getViewModelOwner().eReceiptState, eReceiptInfo2);
        return Unit.INSTANCE;
    }
}
