/*
 * Hilt base class for WelteNexFragment. It wraps the context and the layout inflater with Hilt,
 * creates the fragment component on first demand, and installs a Hilt view model factory. The
 * wrapper is created on attach, and the component is fetched on the first attach only. From then
 * on, getContext and inflated views see the wrapped context.
 */
package weltenex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexFragment;

import net.zallerel.driver.base.ui.BaseFragment;




import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WelteNexHiltFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Made once by injectIfNeeded from the base context. It is what getContext returns instead of
     * the raw context.
     */
    public ContextWrapper hiltContextWrapper;
    /**
     * Taken from the Hilt flag at wrapper creation. When true, getContext keeps returning the
     * wrapper after the base context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the manager assigned under the lock is safely seen by unlocked reads in
     * generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the component fetch in onAttach runs only the first time the fragment attaches.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.hiltContextWrapper;
        // A repeated attach is accepted only for the same activity the wrapper was built from; a
        // different one makes checkState throw.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            WelteNexFragment_GeneratedInjector welteNexFragment_GeneratedInjector = (WelteNexFragment_GeneratedInjector) generatedComponent();
            WelteNexFragment welteNexFragment = (WelteNexFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            WelteNexFragment_GeneratedInjector welteNexFragment_GeneratedInjector = (WelteNexFragment_GeneratedInjector) generatedComponent();
            WelteNexFragment welteNexFragment = (WelteNexFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapped context, which lets views inflated for this
        // fragment reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override // hiltcomponents.GeneratedComponentOwner
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // recheck prevents a second manager from being made.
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
        // With the fix enabled, a null base context gives null; with it disabled, the wrapper is
        // returned even then.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return this.hiltContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to Hilt's fragment factory, which then serves this
        // fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Repeat calls do nothing once the wrapper exists; the wrapper and the flag are set
        // together on the first call.
        if (this.hiltContextWrapper == null) {
            this.hiltContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
