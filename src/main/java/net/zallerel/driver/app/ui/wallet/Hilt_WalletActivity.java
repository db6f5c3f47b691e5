/*
 * Connects the wallet activity to Hilt dependency injection. The constructor registers a
 * WalletActivityInjector that runs once a context is available. An ActivityComponentManager,
 * created lazily, supplies this activity's component. The default ViewModel factory is routed
 * through Hilt. onCreate takes the saved-state holder from that manager and fills in default
 * creation extras when the holder is invalid, and onDestroy clears the holder when one was set.
 */
package net.zallerel.driver.app.ui.wallet;

import android.os.Bundle;

import app.wallet.deeplink.WalletActivityInjector;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import net.zallerel.driver.app.ui.common.ServiceActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_WalletActivity<DataBinding extends ViewDataBinding> extends ServiceActivity<DataBinding>
        implements GeneratedComponentManager {
    /**
     * Volatile so that a thread reading this field without the lock sees a fully constructed
     * manager, which the double-checked locking below depends on.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public SavedStateHandleHolder windowInfoTracker;
    public boolean injected = false;

    public Hilt_WalletActivity() {
        addOnContextAvailableListener(new WalletActivityInjector(this));
    }

    public final ActivityComponentManager generatedComponentManager() {
        // The first, unlocked check skips synchronization once the manager exists. The second
        // check inside the lock stops two racing threads from each creating a manager.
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

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory as its fallback for ViewModels
        // that Hilt does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application hosts a Hilt component. Otherwise
        // windowInfoTracker stays null, which is why onDestroy checks for null.
        if (getApplication() instanceof GeneratedComponentManager) {
            windowInfoTracker = generatedComponentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it is given the activity's default creation
            // extras here, during onCreate.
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
