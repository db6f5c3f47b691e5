package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseBindingFragment;

public abstract class HiltComponentFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding>
        implements gk.b_2 {
    public dk.g_2 componentContext;
    public boolean hasBaseContext;
    public volatile dk.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dk.g_2 contextWrapper = componentContext;
        a4.f_2.f(contextWrapper == null || dk.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            HiltComponent component = (HiltComponent) f();
            InputCustomerOtpDialog dialog = (InputCustomerOtpDialog) this;
            // The injection itself is empty; only the component is null-checked.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            HiltComponent component = (HiltComponent) f();
            InputCustomerOtpDialog dialog = (InputCustomerOtpDialog) this;
            // The injection itself is empty; only the component is null-checked.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                new dk.g_2(inflater, this));
    }

    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dk.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new dk.g_2(context, this);
            hasBaseContext = ak.a_2.a(super.getContext());
        }
    }
}
