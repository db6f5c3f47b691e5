/*
 * Gives a fragment a lazily created Hilt component and injects the concrete
 * PersonalizeFrontFragment once, on its first onAttach. Each onAttach overload first builds a
 * context wrapper from the host context, then injects. getContext and the layout inflater return
 * contexts wrapped with this fragment. The component manager is made under a lock on first request
 * and reused for the fragment's lifetime.
 */
package app.ui.personalize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;






import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFrontFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPersonalizeFrontBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Uses double-checked locking. volatile makes a manager published by one thread visible to the
     * unlocked null check in another, and the locked recheck stops two threads from both creating
     * one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped before inject, so repeated onAttach calls from either overload inject at most once.
     */
    public boolean injected = false;

    public HiltPersonalizeFrontBaseFragment() {
        super();
    }

    public HiltPersonalizeFrontBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;
    public boolean needsContextRecheck;

    /**
     * Builds the wrapper only on the first call. needsContextRecheck is assigned only here, so it
     * is true only after componentContext exists.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            needsContextRecheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // If a wrapper exists for another activity, this throws IllegalStateException. A null
        // wrapper, which means a first attach, passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            // Casting to PersonalizeFrontFragment makes any other subclass fail with
            // ClassCastException at attach.
            injected = true;
            ((PersonalizeFrontFragmentInjector) generatedComponent()).inject((PersonalizeFrontFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // This overload does not compare an existing wrapper's activity as the Activity overload
        // does.
        if (!injected) {
            injected = true;
            ((PersonalizeFrontFragmentInjector) generatedComponent()).inject((PersonalizeFrontFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of its own context, so inflated views see a context
        // wrapped with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Not attached yet and the context fix is active: behave like a detached fragment
        if ((super.getContext() == null) && !needsContextRecheck) {
            return null;
        }
        // Example: before attach, the host context is null and needsContextRecheck is false, so
        // getContext returns null. After the flag turns true, a null host context returns the
        // existing wrapper instead.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's fragment factory in front of the default one, so view models obtained
        // through it can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
