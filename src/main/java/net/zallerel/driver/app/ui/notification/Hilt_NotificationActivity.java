package net.zallerel.driver.app.ui.notification;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.layout.e0_2;

import app.notification.NotificationActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dk.a_2;

import net.zallerel.driver.app.ui.common.WrapBaseActivity;

/**
 * Base for NotificationActivity that sets up Hilt injection and owns the lazily built component
 * manager.
 */
public abstract class Hilt_NotificationActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements GeneratedComponentManager {
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public e0_2 layoutTracker;

    public Hilt_NotificationActivity() {
        // Registered in the constructor so injection runs when a context becomes available, which
        // is before subclass code in onCreate.
        addOnContextAvailableListener(new NotificationActivityInjector(this));
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure only one component manager is
     * built, even with concurrent callers.
     */
    public final a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view-model factory that falls back to the activity's default factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Skipped when the application is not a GeneratedComponentManager, leaving layoutTracker
        // null, which onDestroy allows.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.layoutTracker = this.getComponentManager()
                .b();
            if (this.layoutTracker.a()) {
                this.layoutTracker.b = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        e0_2 holder = this.layoutTracker;
        if (holder != null) {
            // Clears the value set in onCreate so it is not held after the activity is destroyed.
            holder.b = null;
        }
    }
}
