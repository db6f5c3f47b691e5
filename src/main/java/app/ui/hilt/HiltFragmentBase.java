package app.ui.hilt;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragmentBase extends app.ui.dialog.ConfirmVerticalDialogFragment {
    public ContextWrapper componentManager2;
    public boolean contextCreated;
    public boolean injected2 = false;

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentManager2;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built for, because the wrapper would then point at a stale host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle bundle) {
        android.view.LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflaters given out by this fragment use a context wrapped around the fragment, so
        // inflated views resolve through it.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final android.content.Context getContext() {
        // Returns null before attach, unless the get-context fix is disabled, which matches the
        // plain Fragment contract.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        initComponentManager();
        return this.componentManager2;
    }

    @java.lang.Override
    public final void injectIfNeeded() {
        if (!this.injected2) {
            this.injected2 = true;
            // Nothing is injected into this fragment; only the component and the fragment type are checked.
            app.ui.hilt.BaseFragment_GeneratedInjector injector = (app.ui.hilt.BaseFragment_GeneratedInjector) generatedComponent();
            app.ui.hilt.NewTripDialog fragment = (app.ui.hilt.NewTripDialog) this;
            injector.getClass();
        }
    }

    public final void initComponentManager() {
        // The wrapper is built once. Later attaches reuse it, which is why onAttach(Activity)
        // checks that it still matches.
        if (this.componentManager2 == null) {
            android.content.Context context = super.getContext();
            this.componentManager2 = FragmentComponentManager.createContextWrapper(context, this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
