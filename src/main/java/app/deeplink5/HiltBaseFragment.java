/*
 * Dialog fragment base that sets up Hilt dependency injection for a ConfirmDeliveryDialog. On
 * attach it first builds a Hilt-wrapped context with inject(), then injects the fragment's members
 * through a component manager that is created lazily. The injected flag stops a second injection
 * when both onAttach overloads run. After that, getContext returns the wrapped context, layout
 * inflaters are cloned into a Hilt wrapper, and the default ViewModel factory is wrapped by Hilt's
 * fragment factory. The cast to ConfirmDeliveryDialog means a subclass of any other type fails at
 * attach with a ClassCastException.
 */
package app.deeplink5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.base.ui.BaseDialogFragment;
import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryDialog;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<DataBinding extends ViewDataBinding > extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean usesHiltContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper cc = componentContext;
        // If a wrapped context already exists, it must belong to this same activity. A fragment
        // re-attached to a different activity fails here with IllegalStateException.
        Preconditions.checkState(
                cc == null || FragmentComponentManager.findActivity(cc) == activity
                ,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // The wrapped context is built before member injection, so injected code and getContext
        // already see it.
        inject();
        // Injection runs at most once per instance, even across both attach overloads or repeated
        // attaches.
        if (!injected) {
            injected = true;
            ((ConfirmDeliveryDialogInjector) generatedComponent()).injectConfirmDeliveryDialog((ConfirmDeliveryDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            ((ConfirmDeliveryDialogInjector) generatedComponent()).injectConfirmDeliveryDialog((ConfirmDeliveryDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned, so views inflated for this fragment get a context that Hilt can
        // resolve through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the lock ensures only one manager is ever created.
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
        // While detached, this returns null like a plain fragment, unless an earlier inject() set
        // usesHiltContext; in that case the cached wrapper is returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        inject();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Only the first call builds the wrapper. Later calls keep it, even after detach, which is
        // what the onAttach activity check relies on.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
