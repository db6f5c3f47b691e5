package photo.option;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseBindingFragment;

/**
 * Base for Hilt fragments. Its component manager is built lazily at most once, and both getContext
 * and the layout inflater return wrapping contexts.
 */
public abstract class HiltFragmentBase<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements gk.b_2 {
    public volatile dk.e_2 componentManager;
    public final Object componentLock;

    public boolean parentContextRequired;
    public boolean injected;
    public dk.g_2 componentContext;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final void onAttach(Activity activity) {
        R = true;
        dk.g_2 extendedContext = this.componentContext;
        // The fragment must not be reattached to another activity. The check passes only when no
        // componentContext exists yet or it maps to this same activity.
        a4.f_2.f(
                extendedContext == null || dk.e_2.b(extendedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // inject() runs before the flag check, so componentContext exists before the component is
        // built. Both onAttach overloads share this once-only step.
        inject();
        if (!this.injected) {
            this.injected = true;
            OptionPhotoBottomSheet_GeneratedInjector injector = (OptionPhotoBottomSheet_GeneratedInjector) generatedComponent();
            OptionPhotoBottomSheet sheet = (OptionPhotoBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!this.injected) {
            this.injected = true;
            OptionPhotoBottomSheet_GeneratedInjector injector = (OptionPhotoBottomSheet_GeneratedInjector) generatedComponent();
            OptionPhotoBottomSheet sheet = (OptionPhotoBottomSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapping context, so views inflated here see the
        // fragment's context rather than the bare activity.
        return onGetLayoutInflater.cloneInContext(
                new dk.g_2(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the unlocked read sees a fully
        // built manager and only one is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dk.e_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless parentContextRequired was set by an earlier
        // inject().
        if (super.getContext() == null && !this.parentContextRequired) {
            return null;
        }
        inject();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The wrapper is created only once. Later calls keep the first one even if
        // super.getContext() changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new dk.g_2(context, this);
            this.parentContextRequired = ak.a_2.a(super.getContext());
        }
    }
}
