/*
 * Base for data-bound dialog fragments that wires them into Hilt. The first attach wraps the
 * fragment's context through FragmentComponentManager, builds the component lazily in
 * generatedComponent, and marks injection as done. getContext, the layout inflater and the default
 * ViewModel factory all go through the Hilt wrapper or factory. componentContext is created once
 * and shared by onAttach and getContext. The injected flag keeps injection from running more than
 * once.
 */
package app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.base.ui.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // A wrapper left from an earlier attach must point at the same activity. Re-attaching to a
        // different activity fails this check.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The Activity and Context attach paths both set this flag, so whichever runs first does
        // the injection and the other returns here.
        if (injected) {
            return;
        }
        injected = true;
        // The cast requires the component to be a LogoutConfirmDialogComponent and the subclass to
        // be a LogoutConfirmDialogFragment, otherwise a ClassCastException is thrown.
        LogoutConfirmDialogComponent component = (LogoutConfirmDialogComponent) generatedComponent();
        LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (injected) {
            return;
        }
        injected = true;
        LogoutConfirmDialogComponent component = (LogoutConfirmDialogComponent) generatedComponent();
        LogoutConfirmDialogFragment fragment = (LogoutConfirmDialogFragment) this;
        component.getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt wrapper gives views inflated by this fragment the
        // wrapped context.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking creates the manager at most once. Because the field is volatile,
        // other threads see the fully built instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While there is no underlying context it returns null, unless the flag read during
        // initialization is set. In that case it returns the cached wrapper.
        if (super.getContext() == null && !disableGetContext) {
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
        // The wrapper and flag are computed only on the first call. Later attaches reuse them,
        // which is why onAttach(Activity) checks the activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
