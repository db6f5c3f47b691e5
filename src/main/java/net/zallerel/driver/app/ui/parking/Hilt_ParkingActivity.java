/*
 * Sets up dependency injection and view-model support for the parking activity. A
 * ParkingActivityInjector is registered in the constructor to run as soon as a context exists. The
 * component manager is created on first use under double-checked locking and exposes the activity
 * component. The default view-model factory is routed through Hilt. A SavedStateHandleHolder lives
 * from onCreate to onDestroy.
 */
package net.zallerel.driver.app.ui.parking;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.parking.ParkingActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;


import net.zallerel.driver.app.ui.common.WrapBaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_ParkingActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements GeneratedComponentManager {
    /**
     * Volatile publication keeps the unlocked first null check correct across threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder layoutTracker;

    public Hilt_ParkingActivity() {
        addOnContextAvailableListener(new ParkingActivityInjector(this));
    }

    /**
     * After the first successful call the lock is never taken again. The inner check ensures that
     * racing callers share one manager.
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
        // The factory from WrapBaseActivity serves view models that Hilt does not supply.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is obtained only if the application implements GeneratedComponentManager, so
        // layoutTracker may stay null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.layoutTracker = this.getComponentManager()
                .getSavedStateHandleHolder();
            // The default creation extras are installed only into a holder that reports itself
            // invalid.
            if (this.layoutTracker.isInvalid()) {
                this.layoutTracker.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.layoutTracker;
        // Guards against the case where onCreate never assigned a holder.
        if (holder != null) {
            holder.clear();
        }
    }
}
