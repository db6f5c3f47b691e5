/*
 * Base for Hilt-injected binding fragments. It supplies a wrapped context, a lazily built
 * FragmentComponentManager and Hilt's ViewModel factory. Both onAttach overloads create the
 * context wrapper first, then run the one-time entry-point lookup guarded by injectorInjected.
 * generatedComponent builds its manager with double-checked locking, so the wrapper and component
 * exist before a subclass inflates views or asks for view models.
 */
package app.trip.promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;






import net.zallerel.driver.base.ui.BaseBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean injectionEnabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectorInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        super.onAttach(activity);
        // A second attach to a different activity sets z to false, so checkState throws; an
        // earlier wrapper from the same activity passes.
        if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Must run before generatedComponent so that the wrapper exists on first attach.
        initInjectionContext();
        // Both overloads can run for one attach; the flag keeps the lookup to a single time.
        if (!this.injectorInjected) {
            this.injectorInjected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            // Every subclass must be an InputCustomerPhoneDialog, or this cast throws
            // ClassCastException.
            InputCustomerPhoneDialog inputCustomerFragment = (InputCustomerPhoneDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjectionContext();
        if (!this.injectorInjected) {
            this.injectorInjected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            InputCustomerPhoneDialog inputCustomerFragment = (InputCustomerPhoneDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so views created from this inflater can reach
        // the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager is set; the second check stops two
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless injectionEnabled (the
        // isFragmentGetContextFixDisabled result) is true, in which case it returns the wrapper.
        if (super.getContext() == null && !this.injectionEnabled) {
            return null;
        }
        initInjectionContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt's factory handles view model creation for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjectionContext() {
        // The wrapper is made once and kept, so onAttach(Activity) can compare it against later
        // attaches.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injectionEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
