package app.trip.promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.support.Preconditions;

import ak.ContextCheck;

import ck.ActivityViewModelFactoryHelper;

import dk.ComponentContextWrapper;
import dk.ComponentManager;

import gk.GeneratedComponentOwner;

import net.zallerel.driver.base.ui.BaseBindingFragment;

/**
 * Fragment base that builds its component lazily and hands out a wrapped context. Injection runs
 * at most once per instance.
 */
public abstract class HiltBaseFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentOwner {
    public ComponentContextWrapper contextWrapper;
    public boolean injectionEnabled;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectorInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean z = true;
        // Set directly because the framework checks mCalled after onAttach, and super is not
        // called here.
        this.mCalled = true;
        // A re-attach is allowed only to the same activity that the existing wrapper was built on.
        if (this.contextWrapper != null && ComponentManager.contextOf(this.contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initInjectionContext();
        // The flag keeps injection to a single run when both onAttach overloads fire.
        if (!this.injectorInjected) {
            this.injectorInjected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            InputCustomerPhoneDialog inputCustomerFragment = (InputCustomerPhoneDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initInjectionContext();
        if (!this.injectorInjected) {
            this.injectorInjected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            InputCustomerPhoneDialog inputCustomerFragment = (InputCustomerPhoneDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper means views inflated by this fragment see the
        // component context.
        return layoutInflater.cloneInContext(new ComponentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes the first read safe, and the lock stops
        // two threads each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless injection was enabled when the wrapper was made.
        if (super.getContext() == null && !this.injectionEnabled) {
            return null;
        }
        initInjectionContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ActivityViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initInjectionContext() {
        // The wrapper and injectionEnabled are fixed on the first call. Later calls keep them even
        // if the base context changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ComponentContextWrapper(super.getContext(), this);
            this.injectionEnabled = ContextCheck.check(super.getContext());
        }
    }
}
