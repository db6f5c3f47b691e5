/*
 * Gives a data-binding dialog fragment its Hilt plumbing: a lazily built component, a context
 * wrapper tied to this fragment, a layout inflater cloned onto that wrapper and a Hilt-aware
 * view-model factory. injectIfNeeded builds the wrapper once from the base fragment's context, and
 * getContext and both onAttach variants go through it. The injected flag limits the attach-time
 * step to the first attach.
 */
package app.hilt2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.trip.fragment.confirm_payment_failed.ConfirmPaymentFailedDialog;
import net.zallerel.driver.base.ui.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDataBindingFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * generatedComponent creates this at most once, using double-checked locking on componentLock.
     * Because the field is volatile, other threads see the finished object without taking the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextInjected;

    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching is allowed only to the activity the existing wrapper was built from. A
        // different activity fails the state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // The component has nothing to inject into this dialog.
            ConfirmPaymentFailedDialogInjector injector = (ConfirmPaymentFailedDialogInjector) generatedComponent();
            // These casts require the component to be a ConfirmPaymentFailedDialogInjector and
            // this fragment to be a ConfirmPaymentFailedDialog; otherwise a ClassCastException is
            // thrown.
            ConfirmPaymentFailedDialog dialog = (ConfirmPaymentFailedDialog) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ConfirmPaymentFailedDialogInjector injector = (ConfirmPaymentFailedDialogInjector) generatedComponent();
            ConfirmPaymentFailedDialog dialog = (ConfirmPaymentFailedDialog) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // When the base fragment has no context and the persist flag is off, this returns null. In
        // every other case it returns the wrapper from injectIfNeeded, even after detachment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This is true only when Hilt's get-context fix is disabled, and then getContext keeps
            // returning the wrapper after detach.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
