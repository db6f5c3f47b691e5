package promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;

/**
 * Base for PromotionFragment that supplies a wrapped context, inflater and view-model factory
 * built from a lazily created component manager.
 */
public abstract class HiltFragmentBase<DataBinding extends ViewDataBinding>
        extends net.zallerel.driver.base.ui.BaseFragment<DataBinding>
        implements b_2 {
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public g_2 contextWrapper;

    public boolean injectionReady;

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and injection was never ready;
        // otherwise the wrapper is built on demand and returned.
        if (super.getContext() == null && !injectionReady) {
            return null;
        } else {
            inject();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        g_2 contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to a different activity fails here, because the wrapper
        // stays bound to the first one.
        a4.f_2.f(contextWrapper == null || e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        // The flag makes this block run once even when both onAttach overloads are called.
        if (!injected) {
            injected = true;
            PromotionFragmentInjector injector = (PromotionFragmentInjector) f();
            PromotionFragment fragment = (PromotionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            PromotionFragmentInjector injector = (PromotionFragmentInjector) f();
            PromotionFragment fragment = (PromotionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around the wrapper gives inflated views the wrapped context instead
        // of the raw host one.
        return inflater.cloneInContext(new g_2(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object f() {
        if (componentManager == null) {
            Object componentLock;
            componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        // Every call delegates to the same manager instance once it exists.
        return componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Built once, from the context at the first call; later calls reuse it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new g_2(context, this);
            injectionReady = ak.a_2.a(super.getContext());
        }
    }
}
