/*
 * Base for data-binding fragments that use Hilt. It builds the fragment component lazily and only
 * once, and wraps the host context and the layout inflater through FragmentComponentManager. It
 * also sends the default ViewModel factory through DefaultViewModelFactories. Each onAttach
 * overload first makes the context wrapper with injectIfNeeded, then resolves the component at
 * most once, guarded by injectionDone.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;




import net.zallerel.driver.app.ui.trip.fragment.safety_warning.SafetyWarningBottomSheetFragment;
import net.zallerel.driver.base.ui.BaseBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Context wrapper made once by injectIfNeeded; it is null until then and is what getContext
     * returns afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix.isFragmentGetContextFixDisabled at the moment the wrapper
     * is made.
     */
    public boolean contextInjected;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: volatile lets the unlocked read see a fully built manager, and
        // the second check under componentLock stops two threads from each creating one.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must be to the same activity that componentContext was built from, or
        // checkState fails.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained."
        );
        injectIfNeeded();
        // The flag limits component resolution to one run, even when both onAttach overloads run
        // for one attach.
        if (!injectionDone) {
            injectionDone = true;
            // Resolves the component; no members are injected into this fragment.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // Subclasses must be SafetyWarningBottomSheetFragment; any other subclass throws
            // ClassCastException here.
            SafetyWarningBottomSheetFragment fragment = (SafetyWarningBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injectionDone) {
            injectionDone = true;
            // Resolves the component; no members are injected into this fragment.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SafetyWarningBottomSheetFragment fragment = (SafetyWarningBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context from
        // FragmentComponentManager.createContextWrapper instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless contextInjected is true, in which case the
        // earlier wrapper is returned.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            // super.getContext() avoids recursion, because the override calls back into
            // injectIfNeeded.
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
