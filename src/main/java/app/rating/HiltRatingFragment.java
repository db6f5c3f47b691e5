package app.rating;

import androidx.lifecycle.ViewModelProvider;

/**
 * Attaches the fragment to its component, injecting at most once across both attach callbacks.
 */
public abstract class HiltRatingFragment<DataBinding extends androidx.databinding.k_2> extends net.zallerel.driver.base.ui.BaseBindingFragment<DataBinding> implements gk.b_2 {
    public volatile dk.e_2 activityComponent;
    public boolean contextRequired;
    public dk.g_2 componentManager;
    /**
     * Guards the lazy creation in f(); activityComponent is volatile so the unlocked first check
     * sees a fully built instance.
     */
    public final java.lang.Object componentLock = new java.lang.Object();
    public boolean injected = false;

    @Override
    public final void B(android.app.Activity activity) {
        this.R = true;
        dk.g_2 contextWrapper = this.componentManager;
        // Re-attaching to a different activity fails this check; a null componentManager means a
        // first attach.
        a4.f_2.f(contextWrapper == null || dk.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // B and C can both run for one attach; the flag keeps the component lookup to the first of
        // them.
        if (!this.injected) {
            this.injected = true;
            RatingFragmentComponent component = (RatingFragmentComponent) f();
            RatingBottomSheetFragment fragment = (RatingBottomSheetFragment) this;
            // Dereferences the component, so a null from f() fails here rather than later.
            component.getClass();
        }
    }

    @Override
    public final void C(android.content.Context context) {
        super.C(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            RatingFragmentComponent component = (RatingFragmentComponent) f();
            RatingBottomSheetFragment fragment = (RatingBottomSheetFragment) this;
            component.getClass();
        }
    }

    @Override
    public final android.view.LayoutInflater J(android.os.Bundle bundle) {
        android.view.LayoutInflater inflater = super.J(bundle);
        // Inflated views get the fragment's wrapping context instead of the bare one.
        return inflater.cloneInContext(new dk.g_2(inflater, this));
    }

    @Override // gk.b_2
    public final java.lang.Object f() {
        if (this.activityComponent == null) {
            synchronized (this.componentLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new dk.e_2(this);
                }
            }
        }
        return this.activityComponent.f();
    }

    @Override
    public final android.content.Context k() {
        // With no host context and no wrapper required, returns null rather than a wrapper around
        // null.
        if (super.k() == null && !this.contextRequired) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory l() {
        return ck.a_2.b(this, super.l());
    }

    /**
     * Builds the wrapper once; contextRequired is read from the host context at that moment.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            android.content.Context context = super.k();
            this.componentManager = new dk.g_2(context, this);
            this.contextRequired = ak.a_2.a(super.k());
        }
    }
}
