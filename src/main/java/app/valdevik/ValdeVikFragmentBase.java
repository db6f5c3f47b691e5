/*
 * Attach setup for ValdeVikFragment, plus two screen hooks. On attach it builds a fragment-scoped
 * context wrapper once, creates the component manager on demand and runs a one-time cast check.
 * getContext returns that same wrapper, and the layout inflater is cloned around a wrapper. View
 * models come through a factory that layers component-aware creation over the default one. The
 * screen hooks route getViewModelOwner to getValdeVikViewModel and setupViews to setupViewModels.
 */
package app.valdevik;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.main.fragment.eye_warning.ValdeVikFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Attach setup for ValdeVikFragment only: the injection step casts this to that type and f() to
 * its internal type.
 */
public abstract class ValdeVikFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object>, ValdeVikScreen {
    /**
     * Volatile so that the manager created under componentLock is fully visible to threads that
     * read it without the lock.
     */
    public volatile FragmentComponentManager generatedComponent;
    public ContextWrapper componentManager;
    public boolean contextChecked;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so later attaches skip the cast check.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentManager;
        // For example, a fragment attached to activity A and later to activity B: the stored
        // wrapper still resolves to A, so checkState throws IllegalStateException.
        Preconditions.checkState(
                componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureComponent();
        if (!injected) {
            injected = true;
            // nothing is injected; only the component and fragment types are checked
            ValdeVikFragment_GENERATED_Internal internal = (ValdeVikFragment_GENERATED_Internal) generatedComponent();
            ValdeVikFragment fragment = (ValdeVikFragment) this;
            internal.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (!injected) {
            injected = true;
            ValdeVikFragment_GENERATED_Internal internal = (ValdeVikFragment_GENERATED_Internal) generatedComponent();
            ValdeVikFragment fragment = (ValdeVikFragment) this;
            internal.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater dlg = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the inflater's factories but uses a wrapper that also carries the
        // fragment.
        return dlg.cloneInContext(FragmentComponentManager.createContextWrapper(dlg, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                // Inner re-check: a thread that waited on the lock sees the manager another thread
                // created and reuses it.
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // stays null while detached unless the context fix is disabled
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureComponent();
            return componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The component-aware factory is asked first, and the superclass default handles the rest.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }


    /** The base's view model (visibility flags, texts) is the screen's warning model. */
    @Override
    public androidx.lifecycle.ViewModel getViewModelOwner() {
        // Delegates to getValdeVikViewModel, so this hook always returns whatever that method
        // returns.
        return getValdeVikViewModel();
    }

    /** The screen's observers start in setupViewModels(). */
    @Override
    public void setupViews() {
        // A subclass that overrides setupViews without calling super skips setupViewModels.
        setupViewModels();
    }

    public final void ensureComponent() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Computed once together with the wrapper. getContext relies on it to decide whether a
            // detached fragment still returns componentManager.
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
