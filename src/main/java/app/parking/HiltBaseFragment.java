/*
 * Gives a fragment a Hilt component and a context wrapped around it. Both onAttach overloads
 * create the wrapper lazily through initComponentManager and run the one-time injection step
 * guarded by injected. getContext and onGetLayoutInflater then hand out that wrapper, while
 * generatedComponent builds the component manager on first use. The injection step casts this to
 * DetailChargeFragment, so subclasses must be that type.
 */
package app.parking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<DataBinding extends ViewDataBinding>
        extends BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context, created once and then reused by getContext, onAttach and
     * the attach check.
     */
    public ContextWrapper componentManager;
    /**
     * When false, getContext returns null while the fragment has no base context; when true, it
     * returns the wrapper anyway.
     */
    public boolean disableGetContext;
    /**
     * injected is set before the injection step so that either onAttach overload runs it at most
     * once per instance; componentLock guards the creation of generatedComponent.
     */
    public boolean injected = false; public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;

    @Override
    public final void onAttach(Activity activity) {
        // marks the superclass attach as called
        super.onAttach(activity);

        ContextWrapper componentContextWrapper = this.componentManager;
        // A second attach is allowed only if the saved wrapper still resolves to the same
        // activity; otherwise checkState throws IllegalStateException.
        boolean valid = componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            DetailChargeFragmentInjector component = (DetailChargeFragmentInjector) generatedComponent();
            DetailChargeFragment fragment = (DetailChargeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            DetailChargeFragmentInjector component = (DetailChargeFragmentInjector) generatedComponent();
            DetailChargeFragment fragment = (DetailChargeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with the wrapper context, so views inflated by this fragment see
        // the component context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second null check under the lock keeps two threads from building two managers.
        if (this.generatedComponent == null) {
            Object obj;
            obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment yields null rather than a wrapper, unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parentViewModelFactory =
                super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, parentViewModelFactory);
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
