package chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Hilt base of {@link ChatFragment}: wraps the fragment's context and injects the fragment once
 * when it is attached.
 */
public abstract class ChatFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {

    public dk.g_2 contextWrapper;
    public boolean contextIsHiltActivity;

    public volatile dk.e_2 componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the first injection so a second attach path cannot inject again.
     */
    public boolean injected = false;

    public ChatFragmentBase() {
        super();
    }

    @Override
    public final void onAttach(Activity activity) {
        // mark the base onAttach as called
        R = true;
        dk.g_2 componentContextWrapper = contextWrapper;
        // The first attach always passes because contextWrapper is still null. A fragment
        // reattached to a different activity fails here.
        a4.f_2.f(componentContextWrapper == null || dk.e_2.b(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // super.onAttach(context) can also reach the Activity overload, so both paths get here;
        // the flag keeps injection to one call.
        if (!injected) {
            injected = true;
            ((ChatFragmentCallback) f()).injectChatFragment(((ChatFragment) this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((ChatFragmentCallback) f()).injectChatFragment(((ChatFragment) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone, so the parent's inflater is left unchanged.
        return layoutInflater.cloneInContext(new dk.g_2(layoutInflater, this));
    }

    @Override
    public final Object f() {
        // The unlocked check skips the lock once the manager exists. The volatile field makes that
        // read see a fully built object.
        if (componentManager == null) {
            synchronized (componentLock) {
                // Checked again under the lock so two threads cannot each create a manager.
                if (componentManager == null) {
                    componentManager = new dk.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless an earlier ensureContextWrapper set
        // contextIsHiltActivity.
        if (super.getContext() == null && !contextIsHiltActivity) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // Built once; later calls keep the first wrapper even if super.getContext() changes.
        if (contextWrapper == null) {
            contextWrapper = new dk.g_2(super.getContext(), this);
            contextIsHiltActivity = ak.a_2.a(super.getContext());
        }
    }
}
