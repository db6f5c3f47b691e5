package net.zallerel.driver.app.ui.main;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.window.layout.e0_2;

import app.ui.mainactivity.MainActivityInjectCallback;
import net.zallerel.driver.app.ui.common.WrapBaseActivity;

/**
 * Builds its component manager lazily. It attaches the window layout adapter in onCreate and
 * detaches it in onDestroy.
 */
public abstract class Hilt_MainActivity<DataBinding extends ViewDataBinding> extends WrapBaseActivity<DataBinding> implements gk.b_2 {
    public e0_2 windowLayoutAdapter;
    public volatile dk.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The injection callback is registered in the constructor, before onCreate can run.
     */
    public Hilt_MainActivity() {
        S(new MainActivityInjectCallback(this));
    }

    @Override
    public final Object f() {
        return componentManager().f();
    }

    public final dk.a_2 componentManager() {
        // componentManager is volatile, so the unlocked read sees a fully built instance. The
        // second check under the lock keeps two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dk.a_2(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.a(this, super.l());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The adapter is only set up when the application implements gk.b_2. Otherwise
        // windowLayoutAdapter stays null and onDestroy skips it.
        if (getApplication() instanceof gk.b_2) {
            e0_2 windowLayoutAdapter = componentManager().b();
            this.windowLayoutAdapter = windowLayoutAdapter;
            if (windowLayoutAdapter.a()) {
                this.windowLayoutAdapter.b = m();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the reference set in onCreate so the adapter does not hold it past destroy.
        e0_2 adapter = this.windowLayoutAdapter;
        if (adapter != null) {
            adapter.b = null;
        }
    }
}
