/*
 * Provides ChatFragment's Hilt setup. Attaching wraps the host context, builds the fragment
 * component on first use, and has it inject the fragment exactly once. A reattach to another
 * activity is refused. getContext, the layout inflater and the default ViewModel factory all use
 * that wrapper and component.
 */
package chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link ChatFragment}: wraps the fragment's context and injects the fragment once
 * when it is attached.
 */
public abstract class ChatFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

    /**
     * Made lazily by ensureContextWrapper from super.getContext(), and never replaced once set.
     */
    public ContextWrapper contextWrapper;
    /**
     * Mirrors whether Hilt's getContext fix is disabled for the host. It decides whether
     * getContext may still return the wrapper without a host context.
     */
    public boolean contextIsHiltActivity;

    /**
     * Volatile so that the unsynchronized first read in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor used only by generatedComponent while it creates componentManager.
     */
    public final Object componentLock = new Object();

    public boolean injected = false;

    public ChatFragmentBase() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        // mark the base onAttach as called
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = contextWrapper;
        // Without a wrapper yet, the check passes. Otherwise the activity behind the wrapper must
        // be the one now attaching, or an IllegalStateException is thrown.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs once per instance; a later attach, or the other onAttach overload, finds
        // the flag set and skips it.
        if (!injected) {
            injected = true;
            ((ChatFragmentCallback) generatedComponent()).injectChatFragment(((ChatFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the Activity overload already ran, this call does nothing, so the wrapper from the
        // first attach is kept.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChatFragmentCallback) generatedComponent()).injectChatFragment(((ChatFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated chat views get the Hilt-wrapped context, matching what getContext returns.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call delegates to the single manager, which returns its component.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextIsHiltActivity) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the factory from BaseFragment, so ViewModels obtained with
        // the default factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and the flag are computed together from the current super context, only
            // while no wrapper exists.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextIsHiltActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
