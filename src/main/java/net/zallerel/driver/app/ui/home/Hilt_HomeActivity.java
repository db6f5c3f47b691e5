/*
 * Base class that connects the home activity, which extends ServiceActivity, to Hilt. The
 * constructor adds a HomeInitAction as a context-available listener. getComponentManager creates a
 * single ActivityComponentManager on first use for generatedComponent. The lifecycle methods fetch
 * and later clear the saved-state handle holder. Unlike the other methods, onCreate is not final,
 * so subclasses may override it.
 */
package net.zallerel.driver.app.ui.home;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.home.HomeInitAction;
import net.zallerel.driver.app.ui.common.ServiceActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_HomeActivity<DataBinding extends ViewDataBinding> extends ServiceActivity<DataBinding> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder windowInfoHolder;
    /**
     * Volatile is required for the double-checked locking below to publish the manager only once
     * it is fully constructed.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_HomeActivity() {
        super();
        // Runs during ComponentActivity's onCreate when the context becomes available, so it runs
        // before the holder code in onCreate.
        this.addOnContextAvailableListener(new HomeInitAction(this, 0));
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object componentLockLock = this.componentLock;
            synchronized(componentLockLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a non-Hilt application the holder is never fetched and stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder componentManager = this.getComponentManager().getSavedStateHandleHolder();
            this.windowInfoHolder = componentManager;
            // Extras are supplied only when the holder reports itself invalid.
            if (componentManager.isInvalid()) {
                this.windowInfoHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is absent if onCreate skipped it, so it is cleared only when set.
        if (this.windowInfoHolder != null) {
            this.windowInfoHolder.clear();
        }

    }
}
