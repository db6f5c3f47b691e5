/*
 * Click callback for payment-method list items. invoke casts its two arguments and passes them to
 * onItemClick. That method writes the item's data into the view model's selectedMethod only when
 * the data is a PaymentMethodResponse.
 */
package selectmethod;

import kotlin.Unit;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.ui4.LiveDataExtensionsKt;

import net.zallerel.driver.app.ui.wallet.fragment.select_method.SelectMethodViewModel;
import net.zallerel.driver.app.ui.wallet.fragment.select_method.adapters.MethodViewItem;
import net.zallerel.driver.base.entity.PaymentMethodResponse;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class MethodSelectClickLambda extends Lambda implements Function2 {
    public final SelectMethodFragment fragment;

    public MethodSelectClickLambda(SelectMethodFragment selectMethodFragment) {
        super(2);
        this.fragment = selectMethodFragment;
    }

    private Unit onItemClick(View view, MethodViewItem methodViewItem) {
        // The view is never used, but a null view still throws here.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(methodViewItem, "item");
        // The view model is reached through the fragment's selectMethodViewModel holder on every
        // click.
        MutableLiveData<PaymentMethodResponse> selectedMethod = ((SelectMethodViewModel) this.fragment.selectMethodViewModel.getValue()).getSelectedMethod();
        Object data = methodViewItem.getData();
        PaymentMethodResponse response;
        if (data instanceof PaymentMethodResponse) {
            response = (PaymentMethodResponse) data;
        } else {
            response = null;
        }
        // Data of any other type, or null, leaves the selection unchanged, so observers are not
        // notified.
        if (response != null) {
            selectedMethod.setValue(response);
        }
        return Unit.INSTANCE;
    }

    @Override // nl.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of the wrong type throw ClassCastException before any checks run.
        return onItemClick((View) obj, (MethodViewItem) obj2);
    }
}
