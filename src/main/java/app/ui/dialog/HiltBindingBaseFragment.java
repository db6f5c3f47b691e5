/*
 * Base dialog fragment that wires a binding-based dialog into Hilt. On attach it wraps the host
 * context in a fragment component context, checks that the fragment is not reattached to another
 * activity, and injects once. The component manager is created lazily under a lock, and getContext
 * and layout inflation serve the same context wrapper.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingBaseFragment<DataBinding extends androidx.databinding.ViewDataBinding>
extends BaseDialogFragment<DataBinding>
implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so that the double-checked read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so a second onAttach call does not inject again.
     */
    public boolean injected;
    public boolean useContextFix;

    public HiltBindingBaseFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper object = this.componentManager;
        // Passes on the first attach, when no wrapper exists yet, or when the wrapper's activity
        // is this same activity. Otherwise checkState throws IllegalStateException.
        boolean bl = object == null || FragmentComponentManager.findActivity(object) == activity;
        Preconditions.checkState(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the component wrapper gives views inflated by this fragment
        // the Hilt context.
        ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // The second null check inside the lock stops two threads from each building a
                // manager.
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // With no host context, null is returned unless useContextFix is true; in that case the
        // cached wrapper is still returned.
        if (context == null) {
            boolean bl = this.useContextFix;
            if (!bl) return null;
        }
        this.initComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, viewModelProviderFactory);
    }

    public final void initComponentContext() {
        ContextWrapper object = this.componentManager;
        // The wrapper and the flag are built only once, so later calls keep the first context even
        // if the host changes.
        if (object == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.useContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            HiltBaseInjector hiltBaseInjector = (HiltBaseInjector)this.generatedComponent();
            // This cast requires the runtime class to be ConfirmVerticalDialogFragment or a
            // subclass of it; any other subclass throws ClassCastException.
            ConfirmVerticalDialogFragment confirmVerticalDialogFragment = (ConfirmVerticalDialogFragment)this;
            hiltBaseInjector.getClass();
        }
    }
}
