package net.zallerel.driver.app.ui.home;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.layout.e0_2;

import app.home.HomeInitAction;
import net.zallerel.driver.app.ui.common.ServiceActivity;

public abstract class Hilt_HomeActivity<DataBinding extends ViewDataBinding> extends ServiceActivity<DataBinding> implements gk.b_2 {
    public e0_2 windowInfoHolder;
    /**
     * volatile makes the double-checked locking below correct, so callers outside the lock never
     * see a partly built instance.
     */
    public volatile dk.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_HomeActivity() {
        super();
        this.S(new HomeInitAction(this, 0));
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application implements gk.b_2. Otherwise windowInfoHolder stays null and
        // onDestroy skips the reset.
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
        // Clears the value from m(), so the holder holds nothing from this activity after destroy.
        if (this.windowInfoHolder != null) {
            this.windowInfoHolder.b = null;
        }

    }
}
