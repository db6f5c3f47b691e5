/*
 * Connects a loading dialog fragment built on data binding to Hilt. Whichever onAttach overload
 * runs first creates the component context wrapper and performs the one-time injection, using a
 * component manager built lazily behind componentLock. The Activity overload additionally checks
 * that the fragment is not attached to a second activity. The wrapper is reused for getContext and
 * for the layout inflater.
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

public abstract class HiltBindingScreenFragment<DataBinding extends androidx.databinding.ViewDataBinding>
extends BaseDialogFragment<DataBinding>
implements GeneratedComponentManager<Object> {
    /**
     * Created once from the first host context seen and never replaced afterwards.
     */
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set to true before the component lookup, so repeated or mixed onAttach calls skip injection.
     */
    public boolean injected;
    public boolean useContextFix;

    public HiltBindingScreenFragment() {
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper object = this.componentManager;
        // True on the first attach or when the wrapper still belongs to this activity; any other
        // activity makes checkState throw IllegalStateException.
        boolean bl = object == null || FragmentComponentManager.findActivity(object) == activity;
        Preconditions.checkState(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            HiltScreenInjector hiltScreenInjector = (HiltScreenInjector)this.generatedComponent();
            // The cast succeeds only when this object is a LoadingDialogFragment; any other
            // subclass throws ClassCastException here and in the Context overload.
            LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment)this;
            hiltScreenInjector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            HiltScreenInjector hiltScreenInjector = (HiltScreenInjector)this.generatedComponent();
            LoadingDialogFragment loadingDialogFragment2 = (LoadingDialogFragment)this;
            hiltScreenInjector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        ContextWrapper componentContextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        // Returns a copy of the inflater whose context is the component wrapper, so inflated views
        // can reach Hilt.
        return layoutInflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            Object object = this.componentLock;
            synchronized (object) {
                // Double-checked locking: a thread that lost the race finds componentHolder
                // already set and reuses it.
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // A detached fragment returns null here, unless useContextFix is true, in which case the
        // earlier wrapper is returned.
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
        // Lets Hilt decorate the default view model factory for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, viewModelProviderFactory);
    }

    public final void initComponentContext() {
        ContextWrapper object = this.componentManager;
        if (object == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Records the FragmentGetContextFix setting once, from the same context used to build
            // the wrapper.
            this.useContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
