/*
 * Supplies the dependency-injection plumbing for the trip activity: a lazily created
 * ActivityComponentManager, a view-model factory wrapped by Hilt's DefaultViewModelFactories, and
 * a SavedStateHandleHolder whose lifetime runs from onCreate to onDestroy. The
 * TripActivityInjector registered in the constructor is invoked once the activity's context
 * becomes available. generatedComponent and the holder lookup both go through the single manager
 * built by generatedComponentManager.
 */
package net.zallerel.driver.app.ui.trip;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;




import net.zallerel.driver.app.ui.common.WrapBaseActivity;

import app.trip.coroutines.TripActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_TripActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that a thread reading it outside the lock in generatedComponentManager sees a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder helper;
    public boolean injected = false;

    public Hilt_TripActivity() {
        super();
        addOnContextAvailableListener(new TripActivityInjector(this));
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each building one.
     */
    public final ActivityComponentManager generatedComponentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return generatedComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-provided view models are created by Hilt, with the
        // default factory kept as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is assigned only when the application is itself a GeneratedComponentManager,
        // so it can stay null. Extras are set only on an invalid holder; a valid one keeps its
        // own.
        if (getApplication() instanceof GeneratedComponentManager && (this.helper = generatedComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.helper.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the assignment, hence the check before clear.
        SavedStateHandleHolder helper = this.helper;
        if (helper != null) {
            helper.clear();
        }
    }
}
