package app.parking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.parking.detail_charge.DetailChargeFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Base for DetailChargeFragment. Both onAttach paths cast this to DetailChargeFragment, so any
 * other subclass fails with ClassCastException on attach.
 */
public abstract class HiltBaseFragment<DataBinding extends k_2>
        extends BaseFragment<DataBinding>
        implements gk.b_2 {

    public dk.g_2 componentManager;
    public boolean disableGetContext;
    public boolean injected = false; public final Object componentLock = new Object();
    public volatile dk.e_2 generatedComponent;

    @Override
    public final void onAttach(Activity activity) {
        // marks the superclass attach as called
        R = true;

        dk.g_2 componentContextWrapper = this.componentManager;
        // On a repeated attach, the existing componentManager must map to the same activity.
        // Otherwise the check below fails with its message.
        boolean valid = componentContextWrapper == null || dk.e_2.b(componentContextWrapper) == activity;
        a4.f_2.f(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // The injected flag makes the injection step run once, even when both onAttach overloads
        // are called.
        if (!injected) {
            injected = true;
            DetailChargeFragmentInjector component = (DetailChargeFragmentInjector) f();
            DetailChargeFragment fragment = (DetailChargeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!injected) {
            injected = true;
            DetailChargeFragmentInjector component = (DetailChargeFragmentInjector) f();
            DetailChargeFragment fragment = (DetailChargeFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
        // A clone is used so the parent's inflater is left unchanged.
        return localInflater.cloneInContext(new dk.g_2(localInflater, this));
    }

    @Override
    public final Object f() {
        // This is double-checked locking. generatedComponent is volatile, so a reader outside the
        // lock sees a fully built instance.
        if (this.generatedComponent == null) {
            Object obj;
            obj = this.componentLock;
            synchronized (obj) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new dk.e_2(this);
                }
            }
        }
        return this.generatedComponent.f();
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null unless disableGetContext is set. Otherwise it returns
        // componentManager, not the plain super context.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parentViewModelFactory =
                super.getDefaultViewModelProviderFactory();
        return ck.a_2.b(this, parentViewModelFactory);
    }

    public final void initComponentManager() {
        // Built once only. Later calls keep the first context even if super.getContext() changes.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new dk.g_2(context, this);
            this.disableGetContext = ak.a_2.a(super.getContext());
        }
    }
}
