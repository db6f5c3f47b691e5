package app.deeplink.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.main.fragment.now.NowFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Base fragment that builds its component lazily and injects on the first attach, whichever
 * onAttach overload runs first.
 */
public abstract class InjectableFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding>
        implements gk.b_2 {

    public g_2 childComponentManager;
    public volatile e_2 generatedComponentManager;
    public boolean hasHiltParent;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        g_2 componentContextWrapper = this.childComponentManager;
        // Fails when attached again to a different activity, because the context wrapper from the
        // first attach is kept.
        a4.f_2.f(
                componentContextWrapper == null
                        || e_2.b(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Both onAttach overloads share this flag, so only the first one to run injects.
        if (!this.injected) {
            this.injected = true;
            NowFragmentComponent nowFragmentComponent = (NowFragmentComponent) f();
            NowFragment nowFragment = (NowFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            NowFragmentComponent nowFragmentComponent = (NowFragmentComponent) f();
            NowFragment nowFragment = (NowFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get an inflater whose context is a g_2 built around
        // this fragment.
        return onGetLayoutInflater.cloneInContext(
                new g_2(onGetLayoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object f() {
        // The field is volatile, so a thread that skips the lock still sees a fully built manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new e_2(this);
                }
            }
        }
        return this.generatedComponentManager.f();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only when there is no host context and no Hilt parent was recorded.
        // Otherwise callers get the wrapper, not the raw context.
        if (super.getContext() == null && !this.hasHiltParent) {
            return null;
        }
        ensureComponentManager();
        return this.childComponentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Runs once. Later calls keep the first wrapper and the hasHiltParent value read at that
        // time.
        if (this.childComponentManager == null) {
            this.childComponentManager =
                    new g_2(super.getContext(), this);
            this.hasHiltParent = ak.a_2.a(super.getContext());
        }
    }
}
