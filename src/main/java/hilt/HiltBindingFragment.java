package hilt;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import net.zallerel.driver.app.ui.common.order_qr.QrOrderFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBindingFragment<DataBinding extends ViewDataBinding>
    extends BaseFragment<DataBinding>
    implements GeneratedComponentManager<Object> {

    /** Cached component manager, created lazily */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /** Flag to prevent multiple injections */
    public boolean injected = false;

    /** Cached context wrapper handed out as this Fragment's context */
    public ContextWrapper contextWrapper;

    /** Whether the parent context may be used even when the super context is null */
    public boolean hasParentContext;

    public HiltBindingFragment() {
        super();
    }

    /**
     * Creates or retrieves the generated component for this Fragment.
     *
     * <p>Lazy initialization with double-checked locking.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked: componentManager is volatile, so a thread that skips the lock still sees
        // a fully built instance, and the lock keeps two threads from each creating one.
        if (componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Creates the context wrapper once and records whether the parent context is usable.
     */
    public final void inject() {
        // Runs once per instance; hasParentContext is fixed here and later calls do not update it.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the wrapped context, or null if there is no context to wrap.
     */
    @Override
    public final Context getContext() {
        boolean superContextNull = super.getContext() == null;
        // With no super context, null is returned unless the parent context was usable at the
        // first inject.
        if (superContextNull && !this.hasParentContext) {
            return null;
        }
        this.inject();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet; a later attach must map back to
        // the same activity, because the cached wrapper is never rebuilt.
        Preconditions.checkState(wrapper == null ||
            FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        this.inject();
        // The flag keeps injection to a single run even if both onAttach overloads are called. The
        // cast fails for any subclass that is not a QrOrderFragment.
        if (!this.injected) {
            this.injected = true;
            ((QrOrderFragmentInjector) this.generatedComponent()).injectQrOrderFragment((QrOrderFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            ((QrOrderFragmentInjector) this.generatedComponent()).injectQrOrderFragment((QrOrderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the existing LayoutInflater and replace its context with the wrapped one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
