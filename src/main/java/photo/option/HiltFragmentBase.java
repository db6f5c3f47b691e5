/*
 * Base fragment that wires OptionPhotoBottomSheet into Hilt. It lazily creates a
 * FragmentComponentManager, wraps the host context and layout inflater so lookups go through the
 * fragment component, and runs the injection step once on attach. inject builds the context
 * wrapper only on its first call, and getContext plus both onAttach overloads rely on that. The
 * default ViewModel factory is routed through Hilt's fragment factory, and attach casts this to
 * OptionPhotoBottomSheet, so any other subclass fails there.
 */
package photo.option;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the first creation of the component manager.
     */
    public final Object componentLock;

    /**
     * Copied from Hilt's getContext-fix flag; when true, getContext keeps returning the wrapper
     * even after the fragment has lost its host context.
     */
    public boolean parentContextRequired;
    public boolean injected;
    /**
     * Wrapper around the host context, created once and reused across later attaches.
     */
    public ContextWrapper componentContext;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper extendedContext = this.componentContext;
        // Reattaching is allowed only to the activity the wrapper was built for; a different
        // activity fails this check with the message above.
        Preconditions.checkState(
                extendedContext == null || FragmentComponentManager.findActivity(extendedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        inject();
        // AndroidX's onAttach(Context) also calls onAttach(Activity), so both overloads can run
        // for one attach; the injected flag keeps the injection step to one run.
        if (!this.injected) {
            this.injected = true;
            OptionPhotoBottomSheet_GeneratedInjector injector = (OptionPhotoBottomSheet_GeneratedInjector) generatedComponent();
            OptionPhotoBottomSheet sheet = (OptionPhotoBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            OptionPhotoBottomSheet_GeneratedInjector injector = (OptionPhotoBottomSheet_GeneratedInjector) generatedComponent();
            OptionPhotoBottomSheet sheet = (OptionPhotoBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a component-aware wrapper lets views inflated by this fragment
        // reach the fragment component.
        return onGetLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false, this returns null like a plain fragment;
        // otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.parentContextRequired) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Only the first call builds the wrapper; later calls keep it even if the host context
        // changes, which onAttach limits with its same-activity check.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.parentContextRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
