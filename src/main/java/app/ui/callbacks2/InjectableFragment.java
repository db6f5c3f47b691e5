package app.ui.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.trip.fragment.payment.PaymentFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Base for the payment fragment. It builds the context wrapper and component holder lazily, and it
 * runs the injector at most once, whichever attach callback comes first.
 */
public abstract class InjectableFragment<DataBinding extends k_2> extends BaseFragment<DataBinding> implements b_2 {
    public g_2 contextWrapper;
    public boolean disableGetContext;
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void B(Activity activity) {
        R = true;
        g_2 contextWrapper = this.contextWrapper;
        // If the fragment is attached again, it must be to the same activity the existing wrapper
        // was built for. Otherwise the check fails with the Hilt retained-fragment message.
        a4.f_2.f(contextWrapper == null || e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        // Both attach callbacks can run. The flag makes sure only the first one performs
        // injection.
        if (!injected) {
            injected = true;
            // The injector has nothing to inject into this fragment; only the casts remain.
            PaymentFragment_GeneratedInjector injector = (PaymentFragment_GeneratedInjector) f();
            PaymentFragment fragment = (PaymentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            PaymentFragment_GeneratedInjector injector = (PaymentFragment_GeneratedInjector) f();
            PaymentFragment fragment = (PaymentFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.J(bundle);
        // Inflaters handed to this fragment are cloned onto a wrapper that holds this fragment, so
        // inflated views see that wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new g_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking. The field is volatile so a fully built component manager is
        // visible to other threads, and the lock ensures only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // Returns null while the base context is absent, unless the flag set when the wrapper was
        // built says otherwise.
        if (super.k() == null && !this.disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    /**
     * Builds the wrapper only once. Later calls keep the first base context even if it changes.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.k();
            this.contextWrapper = new g_2(context, this);
            this.disableGetContext = ak.a_2.a(super.k());
        }
    }
}
