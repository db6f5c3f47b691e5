/*
 * Base class that wires the face checking activity into Hilt. The constructor registers an
 * injector listener, and getComponentManager lazily builds one ActivityComponentManager that
 * generatedComponent reuses. onCreate and onDestroy set up and release the saved-state handle
 * holder. The view-model factory wraps the parent factory through Hilt's
 * DefaultViewModelFactories.
 */
package net.zallerel.driver.app.ui.faceid;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.faceid.coroutine.CheckingActivityInjector;
import net.zallerel.driver.base.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_CheckingActivity<DataBinding extends ViewDataBinding> extends BaseActivity<DataBinding> implements GeneratedComponentManager<Object> {
    public SavedStateHandleHolder windowInfoHolder;
    /**
     * Volatile so that a thread seeing a non-null manager outside the lock also sees it fully
     * built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CheckingActivity() {
        super();
        // ComponentActivity runs context-available listeners early in its own onCreate, so the
        // injector runs within the super call below, before the holder is read.
        this.addOnContextAvailableListener(new CheckingActivityInjector(this));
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
        // The holder is fetched only when the application is itself a Hilt component manager;
        // otherwise windowInfoHolder stays null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder componentManager = this.getComponentManager().getSavedStateHandleHolder();
            this.windowInfoHolder = componentManager;
            // An invalid holder is given the default view-model creation extras so that
            // saved-state handles can be built from them.
            if (componentManager.isInvalid()) {
                this.windowInfoHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers activities whose onCreate skipped the holder setup.
        if (this.windowInfoHolder != null) {
            this.windowInfoHolder.clear();
        }

    }
}
