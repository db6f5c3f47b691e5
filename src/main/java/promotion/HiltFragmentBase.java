/*
 * Base fragment that supplies Hilt injection through a fragment component manager. The manager is
 * created lazily under a lock. The first attach wraps the base context in a component-aware
 * wrapper, which getContext and the layout inflater then use. Both onAttach overloads run the same
 * once-only step, guarded by the injected flag. That step casts the component to
 * PromotionFragmentInjector and this to PromotionFragment, so it throws for any other subclass.
 */
package promotion;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import net.zallerel.driver.app.ui.trip.fragment.promotion.PromotionFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragmentBase<DataBinding extends ViewDataBinding>
        extends net.zallerel.driver.base.ui.BaseFragment<DataBinding>
        implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set on first attach, so the component lookup runs at most once per instance even when both
     * attach overloads fire.
     */
    public boolean injected = false;

    /**
     * Created once in inject from the base context and then kept; onAttach also uses it to detect
     * reattachment to a different activity.
     */
    public ContextWrapper contextWrapper;

    /**
     * Holds Hilt's getContext-fix flag; when it is true, getContext still returns the wrapper
     * after the base context becomes null.
     */
    public boolean injectionReady;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !injectionReady) {
            return null;
        } else {
            inject();
            return contextWrapper;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails if an earlier attach created the wrapper for a different activity, because the
        // wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            PromotionFragmentInjector injector = (PromotionFragmentInjector) generatedComponent();
            PromotionFragment fragment = (PromotionFragment) this;
            // Only forces a null check on the component; getClass throws if it is null, and no
            // members are set here.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            PromotionFragmentInjector injector = (PromotionFragmentInjector) generatedComponent();
            PromotionFragment fragment = (PromotionFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapper tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            Object componentLock;
            componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's factory so that view models can receive injected
        // dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Runs only once; later calls keep the first wrapper and flag even if the base context
        // changes.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            injectionReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
