/*
 * Base for the web-view activities that joins them to Hilt. The constructor registers an
 * ActivityInitAction to run once a context is available. inject() asks the lazily built component
 * to inject into this activity, at most once per instance. The default ViewModel factory is routed
 * through Hilt. onCreate obtains the saved-state holder and gives it default creation extras when
 * it is invalid, and onDestroy clears it. Subclasses override inject() with their own guard flag
 * and injector type.
 */
package net.zallerel.driver.app.ui.webview;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.navigation.ActivityInitAction;
import webview.WebActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import net.zallerel.driver.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_WebActivity<DataBinding extends ViewDataBinding> extends BaseActivity<DataBinding>
        implements GeneratedComponentManager {
    /**
     * Volatile so that readers outside the lock see a fully constructed manager, as the
     * double-checked locking below requires.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder windowInfoTracker;
    public boolean injected = false;

    public Hilt_WebActivity() {
        addOnContextAvailableListener(new ActivityInitAction(this, 2));
    }

    public final ActivityComponentManager generatedComponentManager() {
        // The unlocked check avoids synchronizing after the first call, and the locked re-check
        // stops two threads from each creating a manager.
        if (componentManager == null) {
            Object o = componentLock;
            synchronized (o) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        // The guard makes any call after the first a no-op, so the component injects into this
        // instance only once.
        if (!injected) {
            injected = true;
            ((WebActivityInjector) generatedComponent()).injectInto((WebActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application hosts a Hilt component. Otherwise it
        // stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            windowInfoTracker = generatedComponentManager().getSavedStateHandleHolder();
            if (windowInfoTracker.isInvalid()) {
                windowInfoTracker.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (windowInfoTracker != null) {
            windowInfoTracker.clear();
        }
    }
}
