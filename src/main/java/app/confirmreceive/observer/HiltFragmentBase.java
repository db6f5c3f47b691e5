/*
 * Base fragment that connects a fragment to Hilt's generated component. The component manager is
 * created lazily under a lock. The fragment's context and layout inflater are wrapped in a Hilt
 * context wrapper, built the first time it is needed. Both onAttach overloads build that wrapper
 * and fetch the generated component only on the first attach, guarded by injectedFlag. The
 * Activity overload also checks that a re-attach uses the same activity. The default view-model
 * factory is replaced by Hilt's fragment factory.
 */
package app.confirmreceive.observer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.trip.fragment.confirm_receive.ConfirmReceiveFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<DataBinding extends androidx.databinding.ViewDataBinding> extends BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager;
     * componentLock guards creation so only one manager is ever made.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock;
    /**
     * Holds the result of isFragmentGetContextFixDisabled; when true, getContext keeps returning
     * the wrapper even after the base context has become null.
     */
    public boolean injected;
    /**
     * The context wrapper that getContext returns; it is built once in ensureComponentManager and
     * never reset here.
     */
    public ContextWrapper componentManager;
    public boolean injectedFlag;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A later attach must find the same activity behind the stored wrapper; attaching to a
        // different activity fails this check with the given message.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            InjectorComponent injector = (InjectorComponent) generatedComponent();
            ConfirmReceiveFragment confirmReceiveFragment = (ConfirmReceiveFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectedFlag) {
            injectedFlag = true;
            InjectorComponent injector = (InjectorComponent) generatedComponent();
            ConfirmReceiveFragment confirmReceiveFragment = (ConfirmReceiveFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater receive the Hilt context wrapper as their
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and injected is false; otherwise the
        // wrapper is built if needed and returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is given the default factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // The wrapper and injected are computed only on the first call; later calls keep them even
        // if super.getContext() changes.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
