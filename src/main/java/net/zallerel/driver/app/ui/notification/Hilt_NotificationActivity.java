/*
 * Sets up dependency injection and view-model support for the notification activity. Its
 * constructor registers an injector that runs once a context is available. A component manager,
 * created lazily under a lock, supplies the activity component. The default view-model factory is
 * wrapped so view models come from the Hilt graph. Between onCreate and onDestroy, a
 * SavedStateHandleHolder is obtained, filled with creation extras when needed, and cleared at the
 * end.
 */
package net.zallerel.driver.app.ui.notification;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.notification.NotificationActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


import net.zallerel.driver.app.ui.common.WrapBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_NotificationActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements GeneratedComponentManager {
    /**
     * Volatile, so that a manager published by one thread is seen fully built by the others in the
     * double-checked lookup below.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder layoutTracker;

    public Hilt_NotificationActivity() {
        addOnContextAvailableListener(new NotificationActivityInjector(this));
    }

    /**
     * The check outside the lock skips locking after the first call; the check inside it makes
     * sure only one manager is ever created, even when two threads race.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is the fallback for view models that are not created through
        // Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set up only when the application itself provides generated components;
        // otherwise layoutTracker stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.layoutTracker = this.getComponentManager()
                .getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so an existing valid
            // holder keeps its current extras.
            if (this.layoutTracker.isInvalid()) {
                this.layoutTracker.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // A null check is needed because onCreate may have skipped setting the holder.
        super.onDestroy();
        SavedStateHandleHolder holder = this.layoutTracker;
        if (holder != null) {
            holder.clear();
        }
    }
}
