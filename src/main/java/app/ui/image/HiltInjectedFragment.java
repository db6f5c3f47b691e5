package app.ui.image;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.confirm_cancel.image.SelectImageFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Component creation is lazy and shared. The injected flag makes the injection block run once,
 * whichever attach path reaches it first.
 */
public abstract class HiltInjectedFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public volatile dk.e_2 generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public dk.g_2 componentManager;
    public boolean injectionEnabled;

    @Override
    public final void B(Activity activity) {
        R = true;
        dk.g_2 contextWrapper = this.componentManager;

        // Passes when there is no wrapper yet. After that, a second attach has to match the
        // activity the existing wrapper was built for, or the check fails.
        a4.f_2.f(contextWrapper == null || dk.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        inject();
        boolean shouldInject;
        // B and C both reach this code. The flag keeps the component cast from running a second
        // time.
        if (!this.injected) {
            shouldInject = true;
        } else {
            shouldInject = false;
        }

        if (shouldInject) {
            this.injected = true;
            SelectImageInjector component = (SelectImageInjector) this.f();
            SelectImageFragment fragment = (SelectImageFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        this.inject();

        boolean shouldInject;
        if (!this.injected) {
            shouldInject = true;
        } else {
            shouldInject = false;
        }

        if (shouldInject) {
            this.injected = true;
            SelectImageInjector component = (SelectImageInjector) f();
            SelectImageFragment fragment = (SelectImageFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        // Views inflated for this fragment get an inflater cloned around a dk.g_2 made from the
        // original inflater and this fragment.
        return inflater.cloneInContext(new dk.g_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Lazily create the component manager, guarded by componentLock
        if (this.generatedComponentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // Checked again under the lock so two racing threads build only one dk.e_2. The
                // field is volatile, so the unlocked check sees a fully built holder.
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = new dk.e_2(this);
                }
            }
        }

        return this.generatedComponentHolder.f();
    }

    @Override
    public final Context k() {
        // Gives null only when there is no base context and injection is off. Otherwise it gives
        // the wrapper.
        if (super.k() == null && !this.injectionEnabled) {
            return null;
        }
        inject();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    public final void inject() {
        // Built once. Later calls keep the first wrapper and injectionEnabled value even if
        // super.k() has changed.
        if (this.componentManager == null) {
            Context baseContext = super.k();
            this.componentManager = new dk.g_2(baseContext, this);
            this.injectionEnabled = ak.a_2.a(super.k());
        }
    }
}
