package hilt;

import app.support.f_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.common.order_qr.QrOrderFragment;
import net.zallerel.driver.base.ui.BaseFragment;

public abstract class HiltBindingFragment<DataBinding extends k_2>
    extends BaseFragment<DataBinding>
    implements b_2 {

    /** Cached component manager, created lazily */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    /** Flag to prevent multiple injections */
    public boolean injected = false;

    /** Cached context wrapper handed out as this Fragment's context */
    public g_2 contextWrapper;

    /** Whether the parent context may be used even when the super context is null */
    public boolean hasParentContext;

    public HiltBindingFragment() {
        super();
    }

    /**
     * Creates or retrieves the generated component for this Fragment.
     *
     * <p>Lazy initialization with double-checked locking.
     */
    @Override
    public final Object f() {
        // Double-checked: componentManager is volatile, so a thread that skips the lock still sees
        // a fully built instance, and the lock keeps two threads from each creating one.
        if (componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    /**
     * Creates the context wrapper once and records whether the parent context is usable.
     */
    public final void inject() {
        // Runs once per instance; hasParentContext is fixed here and later calls do not update it.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new g_2(context, this);
            this.hasParentContext = ck.a_2.b(super.getContext()) != null && ak.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the wrapped context, or null if there is no context to wrap.
     */
    @Override
    public final Context getContext() {
        boolean superContextNull = super.getContext() == null;
        // With no super context, null is returned unless the parent context was usable at the
        // first inject.
        if (superContextNull && !this.hasParentContext) {
            return null;
        }
        this.inject();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        g_2 wrapper = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists yet; a later attach must map back to
        // the same activity, because the cached wrapper is never rebuilt.
        f_2.f(wrapper == null ||
            e_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        this.inject();
        // The flag keeps injection to a single run even if both onAttach overloads are called. The
        // cast fails for any subclass that is not a QrOrderFragment.
        if (!this.injected) {
            this.injected = true;
            ((QrOrderFragmentInjector) this.f()).injectQrOrderFragment((QrOrderFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.inject();
        if (!this.injected) {
            this.injected = true;
            ((QrOrderFragmentInjector) this.f()).injectQrOrderFragment((QrOrderFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clone the existing LayoutInflater and replace its context with the wrapped one.
        return layoutInflater.cloneInContext(new g_2(layoutInflater, this));
    }
}
