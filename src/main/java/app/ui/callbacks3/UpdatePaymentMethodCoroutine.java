/*
 * Suspend body that applies a newly selected payment method to DetailMethodViewModel. invoke
 * builds a fresh copy through b and runs it at once; invokeSuspend never suspends and always ends
 * with Unit. When go.l_2.p accepts the current and new ids, it returns early. Otherwise it hands
 * bl.w_2.n to viewItemList first and then the new method to paymentMethod.
 */
package app.ui.callbacks3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel;
import net.zallerel.driver.base.entity.PaymentMethodResponse;

@DebugMetadata(c = "net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodViewModel$updatePaymentMethod$1", f = "DetailMethodViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdatePaymentMethodCoroutine extends SuspendLambda implements Function2 {
    public final DetailMethodViewModel this$0;
    public final PaymentMethodResponse $paymentMethod;

    public UpdatePaymentMethodCoroutine(DetailMethodViewModel detailMethodViewModel, PaymentMethodResponse paymentMethodResponse, Continuation<? super UpdatePaymentMethodCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = detailMethodViewModel;
        this.$paymentMethod = paymentMethodResponse;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call gets its own instance bound to the given continuation, so one lambda object
        // can be invoked several times.
        return ((UpdatePaymentMethodCoroutine) b((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        return new UpdatePaymentMethodCoroutine(this.this$0, this.$paymentMethod, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown before any view model state is
        // touched.
        ResultKt.throwOnFailure(obj);
        DetailMethodViewModel viewModel = this.this$0;
        PaymentMethodResponse current = viewModel.paymentMethod.d();
        // When there is no current method, the id is null, and that null is passed on to go.l_2.p
        // as it is.
        String currentId = current != null ? current.id : null;
        // Selecting the method that is already shown changes nothing
        if (go.l_2.p(currentId, this.$paymentMethod.id, true)) {
            return Unit.INSTANCE;
        }
        viewModel.viewItemList.k(bl.w_2.n);
        viewModel.paymentMethod.k(this.$paymentMethod);
        return Unit.INSTANCE;
    }
}
