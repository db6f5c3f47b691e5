package app.beltadex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import gk.b_2;

import net.zallerel.driver.base.ui.BaseDialogFragment;

public abstract class InjectableFragment<DataBinding extends k_2> extends BaseDialogFragment<DataBinding> implements b_2 {

    public volatile dk.e_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public dk.g_2 componentManager;

    /**
     * When set, {@link #k()} returns the wrapper even if the host context is gone.
     */
    public boolean contextDisabled;

    @Override
    public final void B(Activity activity) {
        R = true;
        // Passes only when no wrapper exists yet or dk.e_2.b of the existing wrapper returns this
        // same activity.
        a4.f_2.f(
                componentManager == null ||
                        dk.e_2.b(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectOnce();
        // The injected flag makes the component cast run once per instance, whichever of B or C
        // fires first.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component is checked for null.
            ((BeltaDexTimeoutDialogFragmentInjector) f())
                    .getClass();
        }
    }
    @Override
    public final void C(Context context) {
        super.C(context);
        injectOnce();
        if (!injected) {
            injected = true;
            ((BeltaDexTimeoutDialogFragmentInjector) f())
                    .getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // Views inflated through the returned inflater get a dk.g_2 context instead of the
        // original one.
        return inflater.cloneInContext(new dk.g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking on a volatile field, so concurrent callers share one component.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new dk.e_2(this);
                }
            }
        }
        return generatedComponent.f();
    }

    @Override
    public final Context k() {
        // Returns null only when there is no host context and contextDisabled is false.
        if (super.k() == null && !contextDisabled) {
            return null;
        }
        injectOnce();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }
    // Creates the context wrapper on first use.
    public final void injectOnce() {
        // Built once, so later calls keep the first wrapper and the contextDisabled value read
        // from that first context.
        if (componentManager == null) {
            componentManager = new dk.g_2(super.k(), this);
            contextDisabled = ak.a_2.a(super.k());
        }
    }


}
