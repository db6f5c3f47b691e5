/*
 * Connects the profile update screen to Hilt. It builds one FragmentComponentManager per instance
 * on first use. It wraps the host context and the layout inflater so that inflated views resolve
 * through that component. It also sends default view model creation through Hilt's factory. Both
 * onAttach variants build the context wrapper before the component is looked up, and the injected
 * flag limits that lookup to the first attach.
 */
package app.deeplink.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import net.zallerel.driver.app.ui.main.fragment.update_profile.ProfileUpdateFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ProfileUpdateBaseFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Built once by initializeComponentContext and returned from getContext; it stays null until
     * the first attach.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the fragment has lost its host context.
     */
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
        ContextWrapper componentContext = this.componentContext;
        // A second attach must reach the same activity the cached wrapper was built for, because
        // the wrapper and component would otherwise keep pointing at the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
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
        // The cloned inflater carries a component-aware context, so views inflated for this
        // fragment reach the same component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            Object lock = componentLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper, so a later attach keeps the original context;
        // the fix flag is read from the same host context at that moment.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
