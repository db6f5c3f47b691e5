/*
 * Links the trip fragment to Hilt. It lazily creates one FragmentComponentManager, wraps the host
 * context and the inflater around it, and sends default ViewModel creation through Hilt's factory.
 * On the first attach it asks the generated component, seen as TripFragmentInjector, to inject the
 * fragment's members.
 */
package app.trip2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.trip.fragment.TripFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedTripFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public boolean contextIsHilt;
    public boolean injected = false;
    /**
     * Volatile backs the double-checked locking in generatedComponent, so a reader outside the
     * lock never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager = null;
    public ContextWrapper hiltContext;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock, so racing threads still end up sharing one
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the get-context fix is disabled, in which case
        // the stored wrapper is returned.
        if (super.getContext() == null && !this.contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            // The wrapper is created once and kept for the life of the fragment instance.
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.hiltContext;
        // Reattaching to a different activity throws IllegalStateException, because the stored
        // wrapper is bound to the first one.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // super.onAttach(Context) runs the Activity overload when hosted by an activity, so this
        // flag keeps inject to one call.
        if (!this.injected) {
            this.injected = true;
            ((TripFragmentInjector) generatedComponent()).inject((TripFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((TripFragmentInjector) generatedComponent()).inject((TripFragment) this);
        }
    }
}
