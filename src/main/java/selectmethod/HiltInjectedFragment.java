package selectmethod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.k_2;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.base.ui.BaseBindingFragment;

/**
 * Any subclass other than SelectMethodFragment fails with a ClassCastException on its first
 * attach, because the attach paths cast this to that type.
 */
public abstract class HiltInjectedFragment<DataBinding extends k_2> extends BaseBindingFragment<DataBinding> implements gk.b_2 {
    public volatile e_2 generatedComponentCache;
    public final Object componentLock = new Object();
    public g_2 componentManager;
    public boolean hasInjectedContext;
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        this.R = true;
        g_2 contextWrapper = this.componentManager;
        // A first attach, with no component manager yet, always passes. A later attach must give
        // the same activity through e_2.b.
        a4.f_2.f(
                contextWrapper == null || e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        unsynchronizedInitComponentManager();
        // The flag keeps the check to once per instance, even when both onAttach overloads run.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SelectMethodFragment fragment = (SelectMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        unsynchronizedInitComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and the fragment type are checked.
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SelectMethodFragment fragment = (SelectMethodFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get the g_2 as their context.
        return cloneInContext.cloneInContext(new g_2(cloneInContext, this));
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so a set cache skips the lock. The inner check stops a second e_2
        // from being created.
        if (generatedComponentCache == null) {
            synchronized (componentLock) {
                if (generatedComponentCache == null) {
                    generatedComponentCache = new e_2(this);
                }
            }
        }
        return generatedComponentCache.f();
    }

    public final void unsynchronizedInitComponentManager() {
        // No lock is taken here, unlike generatedComponent. The first context seen is kept for the
        // life of the instance.
        if (componentManager == null) {
            componentManager = new g_2(super.getContext(), this);
            hasInjectedContext = ak.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no injected context was recorded.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        unsynchronizedInitComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
