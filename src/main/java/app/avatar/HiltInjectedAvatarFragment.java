/*
 * Links the avatar preview fragment to Hilt. It builds one FragmentComponentManager lazily, and
 * wraps both the host context and the layout inflater so lookups go through that component. It
 * also sends default ViewModel creation through Hilt's fragment factory. Either onAttach overload
 * sets up the wrapped context once and fetches the generated component once per fragment instance.
 */
package app.avatar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltInjectedAvatarFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
    public boolean contextIsHilt;
    public boolean injected = false;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile FragmentComponentManager componentManager = null;
    public ContextWrapper hiltContext;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second check is made under the lock. Without it, two threads that both saw
                // null at the first check would each create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null. After detach the wrapper is still returned only when
        // contextIsHilt was set, which happens when the get-context fix is disabled.
        if (super.getContext() == null && !this.contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped around the inflater's own, so
        // they can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.hiltContext;
        // A second attach to a different activity fails this check with IllegalStateException.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when hosted by an activity,
        // so both overloads can run for one attach. The flag keeps the body to a single run.
        if (!this.injected) {
            this.injected = true;
            // The cast fails with ClassCastException if the generated component does not implement
            // AvatarFragmentComponent.
            AvatarFragmentComponent component = (AvatarFragmentComponent) generatedComponent();
            AvatarPreviewFragment avatarPreviewFragment = (AvatarPreviewFragment) this;
            // Only resolves the generated component for this fragment.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            AvatarFragmentComponent component = (AvatarFragmentComponent) generatedComponent();
            AvatarPreviewFragment avatarPreviewFragment = (AvatarPreviewFragment) this;
            // Only resolves the generated component for this fragment.
            component.getClass();
        }
    }
}
