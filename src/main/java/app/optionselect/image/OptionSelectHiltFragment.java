/*
 * Hilt base class for OptionSelectImageFragment that hooks the fragment into dependency injection.
 * It wraps both the fragment's context and its layout inflater in Hilt context wrappers. It builds
 * the fragment component lazily on first request and supplies a Hilt view model factory. The
 * attach callbacks create the wrapper and fetch the component once; getContext and the inflater
 * then hand out the wrapped context.
 */
package app.optionselect.image;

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

public abstract class OptionSelectHiltFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Created once by injectIfNeeded from the base context and kept afterwards. getContext returns
     * it in place of the raw context.
     */
    public ContextWrapper hiltContextWrapper;
    /**
     * Read from the Hilt flag at the moment the wrapper is created. When it is true, getContext
     * returns the wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the component fetch in onAttach so that it runs on the first attach only.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContextWrapper;
        // A repeated attach is allowed only when the existing wrapper belongs to the same
        // activity; otherwise checkState throws with this message.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            OptionSelectImageFragment_GeneratedInjector optionSelectImageFragment_GeneratedInjector = (OptionSelectImageFragment_GeneratedInjector) generatedComponent();
            OptionSelectImageFragment optionSelectImageFragment = (OptionSelectImageFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            OptionSelectImageFragment_GeneratedInjector optionSelectImageFragment_GeneratedInjector = (OptionSelectImageFragment_GeneratedInjector) generatedComponent();
            OptionSelectImageFragment optionSelectImageFragment = (OptionSelectImageFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context gives views inflated by this fragment access
        // to the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // hiltcomponents.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With the fix enabled, a missing base context gives null, as in a plain fragment. With
        // the fix disabled, it falls through and returns the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.hiltContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to Hilt's fragment factory, and the result serves this
        // fragment's view model requests.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // The null check makes repeat calls do nothing. The wrapper and the flag are both set on
        // the first call only.
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
