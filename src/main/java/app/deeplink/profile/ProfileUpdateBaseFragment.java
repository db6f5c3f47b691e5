package app.deeplink.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import ak.ContextCheck;
import ck.ActivityViewModelFactoryHelper;
import dk.ComponentContextWrapper;
import dk.ComponentManager;
import gk.GeneratedComponentOwner;

import app.support.Preconditions;

import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Base for ProfileUpdateFragment. It sets up Hilt injection and wraps the fragment's context in a
 * component context.
 */
public abstract class ProfileUpdateBaseFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentOwner {
    public ComponentContextWrapper componentContext;
    public volatile ComponentManager componentManager;
    public boolean contextFlag;
    public boolean injected;
    public final Object componentLock = new Object();

    public ProfileUpdateBaseFragment() {
        super();
        injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper componentContext = this.componentContext;
        // Re-attaching to a different activity fails this check, because the component context
        // stays bound to the first activity.
        Preconditions.checkState(componentContext == null || ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag keeps injection to a single run, even if both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            ((ProfileUpdateEntryPoint) generatedComponent()).getClass();
            ProfileUpdateFragment fragment = (ProfileUpdateFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ProfileUpdateEntryPoint) generatedComponent()).getClass();
            ProfileUpdateFragment fragment = (ProfileUpdateFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component context so that inflated views resolve against
        // this fragment.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    /**
     * Double-checked locking. The volatile componentManager is created once under componentLock
     * and later read without the lock.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless contextFlag was set in
        // initializeComponentContext.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactoryHelper.getFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The first wrapper created is kept for the life of the fragment.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.getContext(), this);
            contextFlag = ContextCheck.isGetContextFixDisabled(super.getContext());
        }
    }
}
