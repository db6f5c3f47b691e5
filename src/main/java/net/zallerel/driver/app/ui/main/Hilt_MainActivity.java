/*
 * Base activity that connects the main activity to a Hilt activity component. A context-available
 * listener added in the constructor starts injection, and the component manager is built lazily on
 * first use and shared by generatedComponent and onCreate. onCreate fetches the saved-state holder
 * after the superclass call, and onDestroy clears it.
 */
package net.zallerel.driver.app.ui.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.ui.mainactivity.MainActivityInjectCallback;
import net.zallerel.driver.app.ui.common.WrapBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_MainActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements GeneratedComponentManager<Object> {
    /**
     * Set in onCreate only when the application is a generated component manager; otherwise it
     * stays null, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder windowLayoutAdapter;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Injection flag; it starts false and is not changed in this class.
     */
    public boolean injected = false;

    public Hilt_MainActivity() {
        addOnContextAvailableListener(new MainActivityInjectCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field is read without the lock first and checked
        // again inside it, so only one manager is built even if two threads race.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models are created through Hilt's activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder windowLayoutAdapter = componentManager().getSavedStateHandleHolder();
            this.windowLayoutAdapter = windowLayoutAdapter;
            // The creation extras are set only when the holder reports itself invalid.
            if (windowLayoutAdapter.isInvalid()) {
                this.windowLayoutAdapter.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder adapter = this.windowLayoutAdapter;
        if (adapter != null) {
            adapter.clear();
        }
    }
}
