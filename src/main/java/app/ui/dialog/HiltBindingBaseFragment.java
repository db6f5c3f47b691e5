package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseDialogFragment;

/**
 * Same component setup as the other dialog bases, but these methods are overridable and injection
 * is split out into injectIfNeeded. The concrete class must be ConfirmVerticalDialogFragment.
 */
public abstract class HiltBindingBaseFragment<DataBinding extends androidx.databinding.k_2>
extends BaseDialogFragment<DataBinding>
implements gk.b_2 {
    public dk.g_2 componentManager;
    public volatile dk.e_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected;
    public boolean useContextFix;

    public HiltBindingBaseFragment() {
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dk.g_2 object = this.componentManager;
        // bl holds on the first attach, or when dk.e_2.b of the existing componentManager is this
        // activity. The message names the retained-fragment case.
        boolean bl = object == null || dk.e_2.b(object) == activity;
        a4.f_2.f(bl, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Init has to run before injection, because generatedComponent is reached only after
        // componentManager exists.
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        dk.g_2 componentContextWrapper = new dk.g_2(layoutInflater, this);
        return layoutInflater.cloneInContext(componentContextWrapper);
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking on a volatile field, so at most one holder is ever
        // created.
        if (this.componentHolder == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dk.e_2(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        // With no super context this returns null, unless useContextFix was set. In that case the
        // cached componentManager is returned.
        if (context == null) {
            boolean bl = this.useContextFix;
            if (!bl) return null;
        }
        this.initComponentContext();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        return ck.a_2.b(this, viewModelProviderFactory);
    }

    /**
     * This builds componentManager once and never replaces it. useContextFix is derived from the
     * same super context.
     */
    public final void initComponentContext() {
        dk.g_2 object = this.componentManager;
        if (object == null) {
            Context context = super.getContext();
            this.componentManager = new dk.g_2(context, this);
            this.useContextFix = ak.a_2.a(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // The flag is set before the component is fetched, and subclasses that override this
        // method must keep that guard. getClass only dereferences the component.
        if (!this.injected) {
            this.injected = true;
            HiltBaseInjector hiltBaseInjector = (HiltBaseInjector)this.generatedComponent();
            ConfirmVerticalDialogFragment confirmVerticalDialogFragment = (ConfirmVerticalDialogFragment)this;
            hiltBaseInjector.getClass();
        }
    }
}
