package app.history;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Attaches the fragment to its component, injecting at most once across both attach callbacks.
 */
public abstract class HiltEvChargingHistoryFragment<DataBinding extends androidx.databinding.k_2> extends net.zallerel.driver.base.ui.BaseFragment<DataBinding> implements gk.b_2 {
    public volatile dk.e_2 activityComponent;
    public boolean contextRequired;
    public dk.g_2 componentManager;
    /**
     * Lock for the lazy creation in f(); the volatile field lets the unlocked first check see a
     * fully built instance.
     */
    public final java.lang.Object componentLock = new java.lang.Object();
    public boolean injected = false;

    @Override
    public final void B(android.app.Activity activity) {
        this.R = true;
        dk.g_2 contextWrapper = this.componentManager;
        // Attaching to a second, different activity fails here; null componentManager means this
        // is the first attach.
        a4.f_2.f(contextWrapper == null || dk.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both attach callbacks may run; the flag limits the component lookup to the first.
        if (!this.injected) {
            this.injected = true;
            HistoryEvChargingComponent component = (HistoryEvChargingComponent) f();
            HistoryEVChargingFragment fragment = (HistoryEVChargingFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void C(android.content.Context context) {
        super.C(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            HistoryEvChargingComponent component = (HistoryEvChargingComponent) f();
            HistoryEVChargingFragment fragment = (HistoryEVChargingFragment) this;
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater J(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.J(bundle);
        // Views inflated here receive the fragment's wrapping context.
        return inflater.cloneInContext(new dk.g_2(inflater, this));
    }

    @Override // gk.b_2
    public final java.lang.Object f() {
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new dk.e_2(this);
                }
            }
        }
        return this.activityComponent.f();
    }

    @Override
    public final android.content.Context k() {
        // Returns null when there is no host context and no wrapper is required.
        if (super.k() == null && !this.contextRequired) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    /**
     * Creates the wrapper once; contextRequired is fixed from the host context seen then.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            android.content.Context context = super.k();
            this.componentManager = new dk.g_2(context, this);
            this.contextRequired = ak.a_2.a(super.k());
        }
    }
}
