package net.zallerel.driver.app.ui.faceid;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.layout.e0_2;

import app.faceid.coroutine.CheckingActivityInjector;
import net.zallerel.driver.base.ui.BaseActivity;

public abstract class Hilt_CheckingActivity<DataBinding extends ViewDataBinding> extends BaseActivity<DataBinding> implements gk.b_2 {
    public e0_2 windowInfoHolder;
    /**
     * volatile is what makes the double-checked locking below work: a thread that skips the lock
     * never sees a half-built instance.
     */
    public volatile dk.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CheckingActivity() {
        super();
        this.S(new CheckingActivityInjector(this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final dk.a_2 getComponentManager() {
        if (this.componentManager == null) {
            Object componentLockLock = this.componentLock;
            synchronized(componentLockLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dk.a_2(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object f() {
        return this.getComponentManager().f();
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.a(this, super.l());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only when the application implements gk.b_2. Otherwise windowInfoHolder stays null
        // and onDestroy clears nothing.
        if (this.getApplication() instanceof gk.b_2) {
            e0_2 componentManager = this.getComponentManager().b();
            this.windowInfoHolder = componentManager;
            if (componentManager.a()) {
                this.windowInfoHolder.b = this.m();
            }

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing b drops the value from m() set in onCreate, so the holder keeps no reference to
        // it after destroy.
        if (this.windowInfoHolder != null) {
            this.windowInfoHolder.b = null;
        }

    }
}
