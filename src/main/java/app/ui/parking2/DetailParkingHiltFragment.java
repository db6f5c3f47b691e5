/*
 * Gives a data-binding fragment Hilt support. Its concrete class must be DetailParkingFragment,
 * because each attach casts this to it. The component manager is built lazily under a lock, and
 * the host context is wrapped once so that getContext and the inflater both go through the
 * fragment component. Both onAttach overloads build the wrapper first and fetch the component only
 * on the first attach, and the view-model factory is wrapped so that Hilt view models resolve.
 */
package app.ui.parking2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.parking.detail_parking.DetailParkingFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class DetailParkingHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * The fragment-bound wrapper around the base context. It is created once by initContext.
     */
    public ContextWrapper context;
    /**
     * True when the get-context fix is disabled. Then getContext returns the wrapper even after
     * detach.
     */
    public boolean contextInitialized;
    /**
     * Volatile so that threads reading it outside the lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component fetch happens once.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.context;
        // Throws IllegalStateException if the fragment is re-attached to an activity other than
        // the one its wrapper was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            DetailParkingFragmentInjector injector = (DetailParkingFragmentInjector) this.generatedComponent();
            DetailParkingFragment fragment = (DetailParkingFragment) this;
            // Only null-checks the component
            injector.getClass();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContext();
        if (!this.injected) {
            this.injected = true;
            DetailParkingFragmentInjector injector = (DetailParkingFragmentInjector) this.generatedComponent();
            DetailParkingFragment fragment = (DetailParkingFragment) this;
            // Only null-checks the component
            injector.getClass();
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment, so they can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            // The null check is repeated inside the lock so that only one manager is ever
            // assigned.
            synchronized(lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }

            }
        }

        return this.componentManager.generatedComponent();
    }

    public final void initContext() {
        if (this.context == null) {
            Context baseContext = super.getContext();
            this.context = FragmentComponentManager.createContextWrapper(baseContext, this);
            // Read only once, together with the wrapper.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // Example: detached, with the fix enabled, gives a null base context and a false flag, so
        // null is returned.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        } else {
            this.initContext();
            return this.context;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is kept as the delegate of the Hilt-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
