package app.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Both attach overrides share one guarded setup. The component is created on the first f() call
 * and reused after that.
 */
public abstract class InjectablePaymentMethodBaseFragment<DataBinding extends k_2> extends BaseFragment<DataBinding> implements gk.b_2 {
    public dk.g_2 componentManager;
    public volatile dk.e_2 generatedComponent;
    public boolean hasParentContext;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void B(Activity activity) {
        this.R = true;
        dk.g_2 contextWrapper = this.componentManager;
        // The first attach passes because componentManager is null. A repeat attach must bring the
        // activity that matches the existing componentManager, or the check fails with the message
        // given.
        boolean sameContext = contextWrapper == null || dk.e_2.b(contextWrapper) == activity;
        String string = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        a4.f_2.f(sameContext, string);
        injectIfNeeded();
        // injectionDone stops the setup from running again when both B and C are called.
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((PaymentMethodInjector) f()).getClass();
        PaymentMethodFragment fragment = (PaymentMethodFragment) this;
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        injectIfNeeded();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((PaymentMethodInjector) f()).getClass();
        PaymentMethodFragment fragment = (PaymentMethodFragment) this;
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Inflation through this fragment uses a context built around the fragment itself.
        return inflater.cloneInContext(new dk.g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // The volatile field plus a second check under the lock ensures that only one component is
        // ever stored.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dk.e_2(this);
                }
            }
        }
        return this.generatedComponent.f();
    }

    @Override
    public final Context k() {
        // When there is no host context and no parent context has been recorded, this returns null
        // and creates nothing.
        if (super.k() == null && !this.hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void injectIfNeeded() {
        // The first call fixes both componentManager and hasParentContext. Later calls do not
        // refresh them.
        if (this.componentManager == null) {
            Context context = super.k();
            this.componentManager = new dk.g_2(context, this);
            this.hasParentContext = ak.a_2.a(super.k());
        }
    }
}
