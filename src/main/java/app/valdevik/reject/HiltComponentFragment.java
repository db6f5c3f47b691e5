/*
 * Hilt base class for EyeRejectFragment. It gives the fragment a Hilt-wrapped context and
 * inflater, a lazily built fragment component, and a Hilt view model factory. Attaching sets up
 * the wrapper and fetches the component once. After that, getContext and onGetLayoutInflater both
 * serve the wrapped context.
 */
package app.valdevik.reject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import net.zallerel.driver.app.ui.main.fragment.eye_warning.reject.EyeRejectFragment;

import net.zallerel.driver.base.ui.BaseFragment;




import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltComponentFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Built once by injectIfNeeded from the base context. getContext returns this wrapper instead
     * of the raw context.
     */
    public ContextWrapper hiltContextWrapper;
    /**
     * Taken from the Hilt flag when the wrapper is built. When true, getContext keeps returning
     * the wrapper after the base context goes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so a manager created under the lock in generatedComponent is fully visible to
     * threads that read it without the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes the component fetch in onAttach happen on the first attach only.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContextWrapper;
        // A second attach passes only when the wrapper already created belongs to the same
        // activity; any other activity makes checkState throw.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            EyeRejectFragment_GeneratedInjector eyeRejectFragment_GeneratedInjector = (EyeRejectFragment_GeneratedInjector) generatedComponent();
            EyeRejectFragment eyeRejectFragment = (EyeRejectFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            EyeRejectFragment_GeneratedInjector eyeRejectFragment_GeneratedInjector = (EyeRejectFragment_GeneratedInjector) generatedComponent();
            EyeRejectFragment eyeRejectFragment = (EyeRejectFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so views it inflates can reach this
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // hiltcomponents.GeneratedComponentOwner
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists; the inner check, under the lock,
        // ensures only one manager is ever created.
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
        // With the fix enabled, a null base context gives null, as in a plain fragment; when the
        // flag disables the fix, the wrapper is returned regardless.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.hiltContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one and serves this fragment's view model
        // requests.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Runs its body only while the wrapper is null, setting the wrapper and the flag together.
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
