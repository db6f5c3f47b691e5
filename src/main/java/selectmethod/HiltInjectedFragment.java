/*
 * Binding-fragment base with the same Hilt component wiring. It lazily builds a ContextWrapper
 * that carries the component and a once-only FragmentComponentManager, and fetches the generated
 * component on the first attach. The state fields are written once and then reused: the wrapper,
 * the fix flag and the cached manager. Subclasses must be SelectMethodFragment, otherwise the
 * first attach throws. The context initializer takes no lock, so it assumes calls on a single
 * thread.
 */
package selectmethod;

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

public abstract class HiltInjectedFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager generatedComponentCache;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    public boolean hasInjectedContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // componentManager is null on the first attach, so that attach always passes. Re-attaching
        // to another activity fails, because the wrapper keeps its first context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        unsynchronizedInitComponentManager();
        // Attach can reach both overloads, and the flag limits the component fetch to the first of
        // them.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // A subclass that is not a SelectMethodFragment throws ClassCastException here.
            SelectMethodFragment fragment = (SelectMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        unsynchronizedInitComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SelectMethodFragment fragment = (SelectMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Clones the inflater so that inflated views use the wrapper context carrying the
        // component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check makes repeat calls cheap. The re-check inside the lock stops two
        // threads from both creating a manager, and volatile publishes it safely.
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentCache.generatedComponent();
    }

    public final void unsynchronizedInitComponentManager() {
        // The wrapper and the flag are set only once. With no lock, concurrent first calls could
        // each build a wrapper.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null once detached, unless the fix was disabled at first init; then the stored
        // wrapper is still returned.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        unsynchronizedInitComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory is wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
