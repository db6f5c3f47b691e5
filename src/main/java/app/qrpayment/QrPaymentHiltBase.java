package app.qrpayment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.support.f_2;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * QR payment fragment base; unlike the other bases, it injects members through QrPaymentInjector.
 */
public abstract class QrPaymentHiltBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements b_2 {

    /**
     * Volatile so f() can read the holder without the lock once it is published.
     */
    public volatile e_2 componentHolder;

    public final Object componentLock = new Object();

    public g_2 componentManager;

    public boolean contextFromParent;

    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        this.R = true;

        g_2 wrapper = componentManager;
        // A repeat attach must come from the activity the existing wrapper holds; a null wrapper
        // means first attach.
        f_2.f(wrapper == null || e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        // Both attach paths reach here; the flag keeps injectInto from running twice and
        // overwriting injected fields.
        if (!injected) {
            injected = true;
            ((QrPaymentInjector) f()).injectInto((QrPaymentFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((QrPaymentInjector) f()).injectInto((QrPaymentFragment) this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking: at most one holder even if f() races on first use.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new e_2(this);
                }
            }
        }
        return componentHolder.f();
    }

    @Override
    public final Context k() {
        // Null only when the base has no context and the recorded flag is false.
        if (super.k() == null && !contextFromParent) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this,
                super.l());
    }

    public final void initializeComponentContext() {
        // Built once, so the flag is taken from the context at first creation only.
        if (componentManager == null) {
            componentManager = new g_2(super.k(), this);
            contextFromParent = ak.a_2.a(super.k());
        }
    }
}
