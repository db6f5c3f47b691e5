/*
 * Callback that takes a fragment result (key, bundle) and reads a PaymentMethodResponse stored
 * under "DATA". If it finds one, it navigates from the wallet fragment to the detail-method
 * destination and passes the response on under the same "DATA" key. The key argument is only
 * checked for null, and the callback always returns Unit.
 */
package app.wallet.hilt;

import android.os.Build;
import android.os.Bundle;

import app.resources2.ResourceIds;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.zallerel.driver.app.ui.wallet.fragment.WalletFragment;
import net.zallerel.driver.base.entity.PaymentMethodResponse;
import kotlin.jvm.internal.Intrinsics;


public final class PaymentMethodResultListener extends Lambda implements Function2 {
    public final WalletFragment fragment;

    public PaymentMethodResultListener(WalletFragment walletFragment) {
        super(2);
        this.fragment = walletFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj21) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj21;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Serializable serializable;
        // From API 33 onward, the typed BundleCompat getter is used; before that, the untyped
        // getSerializable result is kept only if it is a PaymentMethodResponse. In both cases an
        // absent value or one of the wrong type ends up as null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = androidx.core.os.BundleCompat.getSerializable(bundle, "DATA", PaymentMethodResponse.class);
        } else {
            Serializable data = bundle.getSerializable("DATA");
            serializable = data instanceof PaymentMethodResponse ? data : null;
        }
        PaymentMethodResponse paymentMethodResponse = (PaymentMethodResponse) serializable;
        // A missing or mistyped payload skips navigation silently.
        if (paymentMethodResponse != null) {
            NavHostFragment.findNavController(this.fragment).navigate(ResourceIds.goToDetailMethod, BundleKt.bundleOf(new Pair("DATA", paymentMethodResponse)), null);
        }
        return Unit.INSTANCE;
    }
}
