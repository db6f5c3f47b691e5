/*
 * Reads a result Bundle for DetailMethodFragment and, when the Bundle holds a
 * PaymentMethodResponse, passes it to the view model's updatePaymentMethod. The first argument is
 * not read.
 */
package app.ui.callbacks3;

import android.os.Build;
import android.os.Bundle;

import app.compat.SerializableCompat;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.wallet.fragment.detail_method.DetailMethodFragment;
import net.zallerel.driver.base.entity.PaymentMethodResponse;

public final class PaymentResponseReceiver extends Lambda implements Function2 {
    public final DetailMethodFragment this$0;

    public PaymentResponseReceiver(DetailMethodFragment detailMethodFragment) {
        super(2);
        this.this$0 = detailMethodFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        Serializable serializable;
        // From API 33 the value comes from SerializableCompat.getSerializable21. Older versions
        // read "DATA" with the untyped getSerializable and turn a value of any other type into
        // null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = SerializableCompat.getSerializable21(bundle);
        } else {
            Serializable serializable1 = bundle.getSerializable("DATA");
            serializable = (PaymentMethodResponse) (!(serializable1 instanceof PaymentMethodResponse) ? null
                    : serializable1);
        }
        PaymentMethodResponse paymentMethodResponse = (PaymentMethodResponse) serializable;
        // A missing entry leaves the view model unchanged.
        if (paymentMethodResponse != null) {
            this.this$0.getViewModel().updatePaymentMethod(paymentMethodResponse);
        }
        return Unit.INSTANCE;
    }
}
