package app.ui.personalize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.support.Preconditions;

import contextfix.ContextCheck;

import viewmodels.ActivityViewModelFactoryHelper;

import hiltmanager.ComponentContextWrapper;
import hiltmanager.ComponentManager;

import hiltcomponent.GeneratedComponentOwner;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFrontFragment;

/**
 * Base for PersonalizeFrontFragment that owns its component and injects it on attach. Only
 * PersonalizeFrontFragment may extend it, because injection casts this to that type.
 */
public abstract class HiltPersonalizeFrontBaseFragment extends Fragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltPersonalizeFrontBaseFragment() {
        super();
    }

    public HiltPersonalizeFrontBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the inner check
        // stops two threads that race here from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ComponentContextWrapper componentContext;
    public boolean needsContextRecheck;

    /**
     * The wrapper is created once. A later attach keeps the first wrapper rather than building a
     * new one.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            
            componentContext = new ComponentContextWrapper(parentContext, this);
            needsContextRecheck = ContextCheck.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        mCalled = true;
        ComponentContextWrapper contextWrapper = componentContext;
        // Fails fast if a retained fragment comes back attached to a different activity than its
        // existing wrapper points to.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Marking injected first means the Activity and Context overloads together still inject
        // only once.
        if (!injected) {
            injected = true;
            ((PersonalizeFrontFragmentInjector) generatedComponent()).inject((PersonalizeFrontFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PersonalizeFrontFragmentInjector) generatedComponent()).inject((PersonalizeFrontFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views see a context wrapping this fragment, so they can reach its component.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Not attached yet and the context fix is active: behave like a detached fragment
        if ((super.getContext() == null) && !needsContextRecheck) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactoryHelper.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
