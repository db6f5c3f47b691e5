/*
 * Provides the notification detail fragment's component and wrapped context. injectIfNecessary
 * creates the context wrapper once, on the first of either attach overload or getContext.
 * generatedComponent creates the component manager once behind a lock, and the injected flag makes
 * the post-attach step run a single time. getContext returns the wrapper, and the layout inflater
 * is cloned with a wrapped context.
 */
package notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import net.zallerel.driver.app.ui.notification.detail.NotificationDetailFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NotificationFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Volatile, so a manager written inside the lock is visible to the check made outside it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        if (!injected) {
            injected = true;
            NotificationDetailComponent component = (NotificationDetailComponent) generatedComponent();
            // Casting this to NotificationDetailFragment means any other subclass throws
            // ClassCastException on first attach.
            NotificationDetailFragment fragment = (NotificationDetailFragment) this;
            // nothing to inject; only the component's presence is checked
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            NotificationDetailComponent component = (NotificationDetailComponent) generatedComponent();
            NotificationDetailFragment fragment = (NotificationDetailFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater receive a context wrapped for this fragment
        // instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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

    @Override
    public final Context getContext() {
        // disableGetContext becomes true only in injectIfNecessary alongside the wrapper, so once
        // the host context is gone this yields null or, with the flag set, the wrapper from the
        // earlier attach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        injectIfNecessary();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNecessary() {
        // The body runs once per instance; later calls find the wrapper set and leave both fields
        // as they were.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
