package payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.g_2;

import net.zallerel.driver.base.ui.BaseFragment;
import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment;

/**
 * Base for the VietQR payment fragment. Both attach paths run the same guarded members injection
 * through VietQrInjector, at most once per instance.
 */
public abstract class PaymentHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public g_2 componentContext;
    public boolean disableGetContext;
    public volatile dk.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 componentContextWrapper = this.componentContext;
        // Fails if attached again to a different activity than the one the kept wrapper was built
        // on.
        a4.f_2.f(componentContextWrapper == null || dk.e_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VietQrInjector) f()).inject((VietQrPaymentFragment) this);
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((VietQrInjector) f()).inject((VietQrPaymentFragment) this);
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater original = super.J(savedInstanceState);
        // Inflation uses a wrapper context bound to this fragment instead of the host's.
        return original.cloneInContext(new g_2(original, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking on a volatile field: the manager is created once even with
        // concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dk.e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // Returns null while there is no base context, unless disableGetContext was set.
        if (super.k() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void initializeComponentContext() {
        // Runs once. Wrapper and flag are fixed from the first base context seen.
        if (this.componentContext == null) {
            this.componentContext = new g_2(super.k(), this);
            this.disableGetContext = ak.a_2.a(super.k());
        }
    }
}
