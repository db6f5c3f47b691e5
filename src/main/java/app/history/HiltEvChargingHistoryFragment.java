/*
 * Base class for a data-bound fragment that plugs it into Hilt injection. It wraps the host
 * context in a Hilt context wrapper and creates the component manager lazily. Both onAttach
 * overloads build the wrapper through ensureComponentManager and then run the injection block
 * once, guarded by the injected flag. getContext and onGetLayoutInflater hand out the wrapped
 * context, so lookups and inflated views go through the fragment's component. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package app.history;

import net.zallerel.driver.app.ui.main.fragment.ev_charging.history.HistoryEVChargingFragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltEvChargingHistoryFragment<DataBinding extends androidx.databinding.ViewDataBinding> extends net.zallerel.driver.base.ui.BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Created lazily by generatedComponent under componentLock; volatile so the unlocked null
     * check sees a fully built instance.
     */
    public volatile FragmentComponentManager activityComponent;
    /**
     * Copied from FragmentGetContextFix in ensureComponentManager; when true, getContext builds
     * and returns the wrapper even while the base context is null.
     */
    public boolean contextRequired;
    /**
     * Hilt wrapper around the base context; null until the first ensureComponentManager call, then
     * reused for the fragment's lifetime.
     */
    public ContextWrapper componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Shared by both onAttach overloads so the injection block runs at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // An existing wrapper must belong to the activity now attaching; a fragment reattached to
        // a different activity fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Both casts throw ClassCastException if the component or this fragment is not of the
            // expected concrete type.
            HistoryEvChargingComponent component = (HistoryEvChargingComponent) generatedComponent();
            HistoryEVChargingFragment fragment = (HistoryEVChargingFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            HistoryEvChargingComponent component = (HistoryEvChargingComponent) generatedComponent();
            HistoryEVChargingFragment fragment = (HistoryEVChargingFragment) this;
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt wrapper, so views inflated from it resolve through this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // gk.b_2
    public final java.lang.Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponent.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Null is returned only when detached and the fix flag is false; otherwise a wrapper is
        // built, possibly around a null base, and returned.
        if (super.getContext() == null && !this.contextRequired) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            android.content.Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, when the wrapper is first created, and is not refreshed on
            // later calls.
            this.contextRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
