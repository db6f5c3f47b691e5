/*
 * Sets up Hilt for OnBoardingFragment. The first attach creates a context wrapper, builds the
 * fragment component when it is first needed, and asks that component to inject the fragment once.
 * Attaching again to a different activity is rejected. Afterwards getContext, the layout inflater
 * and the default ViewModel factory go through the same wrapper and component.
 */
package onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.home.onboarding.OnBoardingFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link OnBoardingFragment}: wraps the fragment's context and injects the fragment
 * once when it is attached.
 */
public abstract class OnBoardingFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Lazily created from the host context and then reused, so every getContext call after attach
     * returns this same object.
     */
    public ContextWrapper contextWrapper;
    /**
     * Taken from Hilt's getContext fix flag when the wrapper is made. If it is true, getContext
     * does not fall back to null after the host context goes away.
     */
    public boolean contextIsHiltActivity;

    /**
     * Volatile because generatedComponent reads it outside the lock before deciding whether to
     * synchronize.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Flipped to true before injecting, so repeated or overlapping onAttach calls inject the
     * fragment only once.
     */
    public boolean injected = false;

    public OnBoardingFragmentBase() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        // mark the base onAttach as called
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = contextWrapper;
        // A fragment reattached to another activity fails here with an IllegalStateException; the
        // first attach passes because no wrapper exists yet.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The injection call that follows casts the component to OnBoardingFragmentCallback and
        // this object to OnBoardingFragment; either cast fails if the types differ.
        if (!injected) {
            injected = true;
            ((OnBoardingFragmentCallback) generatedComponent()).injectOnBoardingFragment(((OnBoardingFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Reached when the Context overload runs first, or alone; the flag keeps the injection
        // from repeating if the other overload has already done it.
        if (!injected) {
            injected = true;
            ((OnBoardingFragmentCallback) generatedComponent()).injectOnBoardingFragment(((OnBoardingFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt context wrapper, so views inflated for onboarding
        // resolve against it.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked twice, once outside and once inside the lock, so two threads attaching together
        // still build a single manager.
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
        // Returns null only while there is no host context and the fix flag is off; otherwise it
        // ensures the wrapper and returns it.
        if (super.getContext() == null && !contextIsHiltActivity) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps BaseFragment's factory with Hilt's, so ViewModels requested through the default
        // factory can be built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Does nothing once a wrapper exists; the wrapper and its flag are derived from the
            // same super context at first use.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHiltActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
