package net.zallerel.driver.app.ui.trip;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.layout.e0_2;

import ck.ActivityViewModelFactoryHelper;

import dk.ActivityComponentManager;

import gk.GeneratedComponentOwner;

import net.zallerel.driver.app.ui.common.WrapBaseActivity;

import app.trip.coroutines.TripActivityInjector;

/**
 * Base for the trip activity that holds the activity component and runs injection through
 * TripActivityInjector.
 */
public abstract class Hilt_TripActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements GeneratedComponentOwner {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public e0_2 helper;
    public boolean injected = false;

    public Hilt_TripActivity() {
        super();
        // Injection is hooked to the context becoming available, so it runs before onCreate bodies
        // in subclasses.
        addOnContextAvailableListener(new TripActivityInjector(this));
    }

    public final ActivityComponentManager generatedComponentManager() {
        // Double-checked locking: the volatile field plus the lock make sure only one manager is
        // ever created, even with concurrent callers.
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
        return ActivityViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // helper is set only when the application is a GeneratedComponentOwner. It is assigned
        // even if a() is false, so onDestroy still clears it.
        if (getApplication() instanceof GeneratedComponentOwner && (this.helper = generatedComponentManager().getSavedStateHandleHolder()).a()) {
            this.helper.b = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // helper is null when the application was not a GeneratedComponentOwner.
        e0_2 helper = this.helper;
        if (helper != null) {
            helper.b = null;
        }
    }
}
