/*
 * Hilt base for a bottom-sheet fragment: it supplies a component context wrapper, a lazily built
 * FragmentComponentManager and a Hilt-aware ViewModel factory. Both onAttach overloads create the
 * wrapper and run the injection step, which the injected flag limits to once per instance.
 * getContext and onGetLayoutInflater hand out the wrapper instead of the plain context, so callers
 * and inflated views see the component context.
 */
package app.cod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;





import net.zallerel.driver.base.ui.BaseBottomSheetFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseViewFragment<DataBinding extends ViewDataBinding> extends BaseBottomSheetFragment<DataBinding> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean contextAttached;
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper belongs to.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            // The generated injector has nothing to inject into this fragment.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            // This cast throws ClassCastException unless the concrete fragment is a
            // CodBottomSheet.
            CodBottomSheet codBottomSheet = (CodBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            CodBottomSheet codBottomSheet = (CodBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gets a wrapper built around the original inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Null is returned only when there is no base context and the get-context fix is on; with
        // the fix disabled, the wrapper is still returned after detach.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        // Built only once; later attaches reuse this wrapper, which is what the check in
        // onAttach(Activity) compares against.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
