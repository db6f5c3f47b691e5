/*
 * Hilt base class for the rating bottom sheet. It wraps the host context in a Hilt context
 * wrapper, builds the component manager lazily and runs a one-time injection step from whichever
 * onAttach overload is called first. The wrapped context is what getContext returns and what
 * onGetLayoutInflater clones the inflater into. ViewModels get their default factory from Hilt's
 * fragment factory.
 */
package app.rating;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltRatingFragment<DataBinding extends androidx.databinding.ViewDataBinding> extends net.zallerel.driver.base.ui.BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager activityComponent;
    /**
     * Set from FragmentGetContextFix; when true, getContext returns a wrapper even when the base
     * context is null.
     */
    public boolean contextRequired;
    /**
     * Null until ensureComponentManager first runs; after that the same wrapper is reused.
     */
    public ContextWrapper componentManager;
    public final java.lang.Object componentLock = new java.lang.Object();
    /**
     * Makes the injection block run once even though two onAttach overloads exist.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Fails if a wrapper already exists for a different activity than the one attaching now.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the component and this fragment have the expected
            // concrete types.
            RatingFragmentComponent component = (RatingFragmentComponent) generatedComponent();
            RatingBottomSheetFragment fragment = (RatingBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            RatingFragmentComponent component = (RatingFragmentComponent) generatedComponent();
            RatingBottomSheetFragment fragment = (RatingBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt wrapper as their context instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // gk.b_2
    public final java.lang.Object generatedComponent() {
        // Double-checked locking ensures a single manager even under concurrent first calls.
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.activityComponent.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Null is returned only when the base context is null and the fix flag is false.
        if (super.getContext() == null && !this.contextRequired) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            android.content.Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only on first wrapper creation.
            this.contextRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
