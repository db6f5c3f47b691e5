/*
 * Base class that hooks the face enrollment activity into Hilt. An injector listener is added in
 * the constructor, and one lazily built ActivityComponentManager backs generatedComponent.
 * onCreate fetches the saved-state handle holder and onDestroy clears it. The default view-model
 * factory is Hilt's activity factory layered over the parent's.
 */
package net.zallerel.driver.app.ui.faceid;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.faceid.coroutine.EnrollActivityInjector;
import net.zallerel.driver.base.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_EnrollActivity<DataBinding extends ViewDataBinding> extends BaseActivity<DataBinding> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder windowInfoHolder;
    /**
     * Marked volatile so the unlocked null check in getComponentManager never observes a partly
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_EnrollActivity() {
        super();
        // The listener fires once a context is available, which ComponentActivity arranges during
        // its onCreate, ahead of the holder logic below.
        this.addOnContextAvailableListener(new EnrollActivityInjector(this));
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped for an application that is not a Hilt component manager, leaving
        // windowInfoHolder null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder componentManager = this.getComponentManager().getSavedStateHandleHolder();
            this.windowInfoHolder = componentManager;
            // Only an invalid holder receives the default creation extras; a valid one keeps what
            // it already has.
            if (componentManager.isInvalid()) {
                this.windowInfoHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never assigned the holder.
        if (this.windowInfoHolder != null) {
            this.windowInfoHolder.clear();
        }

    }
}
