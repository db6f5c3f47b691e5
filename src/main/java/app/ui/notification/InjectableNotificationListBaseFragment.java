/*
 * Hilt base fragment for the notification list screen, supplying a component-aware Context, layout
 * inflater and ViewModel factory. The component manager is created lazily, at most once, under
 * double-checked locking. injectIfNeeded builds the wrapped Context on first attach or on the
 * first getContext call. Both onAttach overloads run injectIfNeeded first and then set
 * injectionDone, so the component lookup happens only on the first attach.
 */
package app.ui.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.notification.list.NotificationListFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableNotificationListBaseFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean hasParentContext;
    /**
     * Lock object guarding creation of generatedComponent.
     */
    public final Object componentLock = new Object();
    /**
     * Set on first attach so that a later attach skips the component lookup.
     */
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A retained fragment reattached to a different activity fails here: the activity behind
        // the existing wrapper must be the new one, or checkState throws IllegalStateException.
        boolean sameContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        String string = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        Preconditions.checkState(sameContext, string);
        injectIfNeeded();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((NotificationListInjector) generatedComponent()).getClass();
        NotificationListFragment fragment = (NotificationListFragment) this;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((NotificationListInjector) generatedComponent()).getClass();
        NotificationListFragment fragment = (NotificationListFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater against a component-aware wrapper, so views inflated for this
        // fragment resolve against the same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the manager exists, the outer check skips the lock.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when the base fragment has no context and the flag stored by injectIfNeeded
        // is false; otherwise it returns the wrapper, building it now if needed.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        injectIfNeeded();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-provided ViewModels can be created through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        // Built only once; a later change of base context keeps the first wrapper, which is why
        // onAttach(Activity) compares activities.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
