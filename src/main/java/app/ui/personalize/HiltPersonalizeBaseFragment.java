/*
 * Gives a fragment a Hilt component that is created lazily, and injects the concrete
 * PersonalizeFragment once, on its first onAttach. Both onAttach overloads build a context wrapper
 * from the host context before injecting. getContext and the layout inflater then return contexts
 * wrapped with this fragment. The component manager is built under a lock the first time anyone
 * asks for the component and is reused after that.
 */
package app.ui.personalize;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;






import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltPersonalizeBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Uses double-checked locking. volatile lets the unlocked null check see a manager that
     * another thread has published, and the second check under componentLock stops two threads
     * from each building one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so a second onAttach call, through either overload, never injects
     * again.
     */
    public boolean injected = false;

    public HiltPersonalizeBaseFragment() {
        super();
    }

    public HiltPersonalizeBaseFragment(int layoutId) {
        super(layoutId);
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
        return componentManager.generatedComponent();
    }

    public ContextWrapper componentContext;
    public boolean needsContextRecheck;

    /**
     * Runs only once, and later calls keep the first wrapper. needsContextRecheck is only set
     * here, so it can only be true once componentContext exists.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            
            componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
            needsContextRecheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper already built for a different activity fails this check with
        // IllegalStateException. On a first attach the wrapper is null and the check passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            // The cast to PersonalizeFragment means any other subclass fails with
            // ClassCastException at attach.
            injected = true;
            ((PersonalizeFragmentInjector) generatedComponent()).inject((PersonalizeFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Unlike the Activity overload, this one does not check that an existing wrapper belongs
        // to the same activity.
        if (!injected) {
            injected = true;
            ((PersonalizeFragmentInjector) generatedComponent()).inject((PersonalizeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper of the inflater's own context, so views it inflates
        // get a context wrapped with this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Not attached yet and the context fix is active: behave like a detached fragment
        if ((super.getContext() == null) && !needsContextRecheck) {
            return null;
        }
        // Example: before attach, super.getContext() is null and needsContextRecheck is still
        // false, so null is returned. Once the flag is true, a null host context falls through to
        // the wrapper that was already built.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory, so view models obtained through it
        // can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
