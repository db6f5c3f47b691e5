/*
 * An abstract dialog-fragment base that wires Hilt injection into the fragment. It lazily builds
 * one component manager per instance and wraps the host context, so getContext and layout
 * inflation go through the component. Each onAttach overload first sets up the wrapped context,
 * then uses the injected flag so injection runs at most once even if both overloads are called.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;





import net.zallerel.driver.app.ui.trip.fragment.confirm_share_location.ConfirmShareLocationDialog;

import net.zallerel.driver.base.ui.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<DataBinding extends ViewDataBinding>
        extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentContext;
    public boolean isDirectBootContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching is allowed only to the activity the cached context already wraps. A
        // different activity fails the check, because componentContext is built once and would
        // still point at the old one.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // One-time injection through the generated component
            ConfirmShareLocationDialogInjector injector = (ConfirmShareLocationDialogInjector) generatedComponent();
            ConfirmShareLocationDialog dialog = (ConfirmShareLocationDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ConfirmShareLocationDialogInjector injector = (ConfirmShareLocationDialogInjector) generatedComponent();
            ConfirmShareLocationDialog dialog = (ConfirmShareLocationDialog) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check under componentLock stops two threads from each
        // creating one.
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
        // Before attach, super.getContext() is null, and null is returned unless the flag stored
        // from FragmentGetContextFix is set. Otherwise the wrapped component context is returned
        // in place of the raw one.
        if (super.getContext() == null && !isDirectBootContext) {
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
        // Built only once. Later calls keep the first wrapper, which is why onAttach checks that
        // the activity has not changed.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isDirectBootContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
