package app.avatar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import net.zallerel.driver.app.ui.main.fragment.update_profile.avatar_preview.AvatarPreviewFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Hilt-style base for AvatarPreviewFragment. It wraps the context and the inflater, and resolves
 * the component lazily, at most once per instance.
 */
public abstract class HiltInjectedAvatarFragment<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {
    public boolean contextIsHilt;
    public boolean injected = false;
    public volatile e_2 componentManager = null;
    public g_2 hiltContext;
    public final Object componentLock = new Object();

    @Override
    public final Object f() {
        // Double-checked locking. componentManager is volatile, so a reader that sees it non-null
        // also sees a fully built instance, and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context k() {
        // Returns null only while the base context is null and contextIsHilt is false. Otherwise
        // the wrapper is built on demand.
        if (super.k() == null && !this.contextIsHilt) {
            return null;
        }
        initializeComponentContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.J(bundle);
        return onGetLayoutInflater.cloneInContext(new g_2(onGetLayoutInflater, this));
    }

    /**
     * Builds the wrapper only once. Later calls keep the first wrapper even if the base context
     * has changed.
     */
    public final void initializeComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new g_2(super.k(), this);
            this.contextIsHilt = ak.a_2.a(super.k());
        }
    }

    @Override
    public final void B(Activity activity) {
        this.R = true;
        g_2 componentContextWrapper = this.hiltContext;
        // The condition holds on the first attach, or on a reattach to the same activity.
        // Attaching to a different activity violates it.
        a4.f_2.f(componentContextWrapper == null || e_2.b(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // B and C share this flag, so the component is resolved at most once however many attach
        // callbacks run.
        if (!this.injected) {
            this.injected = true;
            AvatarFragmentComponent component = (AvatarFragmentComponent) f();
            AvatarPreviewFragment avatarPreviewFragment = (AvatarPreviewFragment) this;
            // Only resolves the generated component for this fragment.
            component.getClass();
        }
    }

    @Override
    public final void C(Context context) {
        // super runs first so that the base context exists before the wrapper is built from it.
        super.C(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            AvatarFragmentComponent component = (AvatarFragmentComponent) f();
            AvatarPreviewFragment avatarPreviewFragment = (AvatarPreviewFragment) this;
            // Only resolves the generated component for this fragment.
            component.getClass();
        }
    }
}
