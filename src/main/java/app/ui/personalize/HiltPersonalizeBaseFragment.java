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

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

/**
 * Base for PersonalizeFragment that owns its component and injects it on attach. Only
 * PersonalizeFragment may extend it, because injection casts this to that type.
 */
public abstract class HiltPersonalizeBaseFragment extends Fragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltPersonalizeBaseFragment() {
        super();
    }

    public HiltPersonalizeBaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside keeps two racing threads from building two managers.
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
     * Builds the wrapper only once. Later calls keep the first wrapper even if the fragment is
     * attached again.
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
        // A retained fragment re-attached to another activity would keep a wrapper tied to the old
        // one, so this fails fast instead.
        Preconditions.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The flag is set before injecting, so when both onAttach overloads run, injection still
        // happens only once.
        if (!injected) {
            injected = true;
            ((PersonalizeFragmentInjector) generatedComponent()).inject((PersonalizeFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PersonalizeFragmentInjector) generatedComponent()).inject((PersonalizeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that also carries this fragment's
        // component.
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
