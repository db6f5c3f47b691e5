/*
 * Gives a fragment base Hilt's component and context plumbing. generatedComponent builds one
 * FragmentComponentManager on first use, and inject() wraps the host context once; getContext and
 * the layout inflater then hand out that wrapper. Both onAttach overloads build the wrapper first,
 * then run the one-time step guarded by injected. setupViews forwards to observeData, which
 * subclasses override.
 */
package cancel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.CancelTripFragment;
import app.trip.cancel.FragmentInjector;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Lazily builds the component and context wrapper and runs the attach-time step once. It casts
 * this to CancelTripFragment, so only that fragment may extend it.
 */
public abstract class BaseCancelFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Null until inject() first runs; once set it is kept, so later calls reuse it.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext still returns the wrapper after super.getContext() has become null.
     */
    public boolean contextFromParent;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile field lets this unlocked read see a fully built manager, and the second
        // check inside the lock stops two threads from each creating one.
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
        // With no host context and the flag false, it returns null as a plain fragment would.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        inject();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning in the wrapped context lets views inflated for this fragment reach the
        // component's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        // The flag makes this step run once per instance, even when both onAttach overloads are
        // called.
        if (!this.injected) {
            this.injected = true;
            // Only the component and fragment casts are performed here.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CancelTripFragment fragment = (CancelTripFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        // A first attach, with the wrapper still null, always passes; a later one must come from
        // the same activity.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!this.injected) {
            this.injected = true;
            // Only the component and fragment casts are performed here.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            CancelTripFragment fragment = (CancelTripFragment) this;
            injector.getClass();
        }
    }

    public final void inject() {
        // Reads super.getContext(), so the first call must come after attach.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** CancelTripFragment starts observing its view models here; it runs where BaseFragment runs setupViews(). */
    @Override
    public void setupViews() {
        observeData();
    }

    /**
     * Empty by default; subclasses override it to start observing their view models.
     */
    public void observeData() {
    }
}
