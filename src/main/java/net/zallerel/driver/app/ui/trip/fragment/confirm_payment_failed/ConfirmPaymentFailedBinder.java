/*
 * Collects ConfirmPaymentFailedViewModel.ScreenInfo values from a flow and writes them into the
 * dialog's DetailBaseBinding: a headline, a message, two key/value rows, a warning and an action
 * label. After filling the views it waits on awaitAutoTransition over the root. The dialog's
 * binding field is read on every emission, so a value that arrives while it is null is dropped and
 * emit returns Unit at once.
 */
package net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed;

import kotlin.Unit;

import android.view.View;

import app.ui.binding3.DetailBaseBinding;
import app.ui.binding3.ItemKeyValueBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;



public final class ConfirmPaymentFailedBinder<T> implements FlowCollector {
    public final ConfirmPaymentFailedDialog this$0;

    public ConfirmPaymentFailedBinder(ConfirmPaymentFailedDialog confirmPaymentFailedDialog) {
        this.this$0 = confirmPaymentFailedDialog;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ConfirmPaymentFailedViewModel.ScreenInfo screenInfo = (ConfirmPaymentFailedViewModel.ScreenInfo) obj;
        DetailBaseBinding detailBaseBinding = this.this$0.binding;
        Object objInvokeSuspend;
        // With no binding there are no views to fill, so the emission completes at once without
        // waiting.
        if (detailBaseBinding == null) {
            objInvokeSuspend = Unit.INSTANCE;
        } else {
            detailBaseBinding.tvValue.setText(screenInfo.getTitle());
            detailBaseBinding.tvTitle.setText(screenInfo.getMessage());
            // secondItem receives the customer-paid pair and firstItem receives the amount-due
            // pair. Swapping them changes which row shows which amount.
            ItemKeyValueBinding firstRow = detailBaseBinding.secondItem;
            firstRow.key.setText(screenInfo.getCustomerPaidTitle());
            firstRow.value.setText(screenInfo.getCustomerPaidValue());
            ItemKeyValueBinding secondRow = detailBaseBinding.firstItem;
            secondRow.key.setText(screenInfo.getAmountDueTitle());
            secondRow.value.setText(screenInfo.getAmountDueValue());
            detailBaseBinding.frameItem.textView.setText(screenInfo.getWarning());
            detailBaseBinding.tvSubtitle.setText(screenInfo.getAction());
            View root = detailBaseBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            objInvokeSuspend = app.ui4.ViewExtensionsKt.awaitAutoTransition(root, new View[0], continuation);
            // Any result other than COROUTINE_SUSPENDED becomes Unit. The suspended marker is
            // passed up, so the collecting coroutine pauses until the transition resumes it.
            if (objInvokeSuspend != CoroutineSingletons.COROUTINE_SUSPENDED) {
                objInvokeSuspend = Unit.INSTANCE;
            }
        }
        return objInvokeSuspend != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objInvokeSuspend;
    }
}
