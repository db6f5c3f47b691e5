/*
 * Supplies V2QrOrderFragment with its injection plumbing: a component manager built on first use,
 * a context wrapper created on attach, and an inflater and view-model factory that go through that
 * component. Both attach callbacks build the wrapper first, then run the component cast step,
 * guarded by the injected flag.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.common.order_pr_v2.V2QrOrderFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link V2QrOrderFragment}: wraps the fragment's context once it is attached.
 */
public abstract class QrOrderFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

	public ContextWrapper contextWrapper;
	/**
	 * Read from the host context when the wrapper is created; when true, getContext keeps
	 * returning the wrapper after the host context is gone.
	 */
	public boolean contextIsHiltActivity;

	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	public boolean injected = false;

	public QrOrderFragmentBase() {
		super();
	}

	@Override
	public final void onAttach(Activity activity) {
		// mark the base onAttach as called
		super.onAttach(activity);
		ContextWrapper componentContextWrapper = contextWrapper;
		// Throws IllegalStateException if a wrapper built for one activity meets a different
		// activity on a later attach.
		Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		// Both overloads share this flag, so the cast step runs once per instance even if both
		// fire for one attach.
		if (!injected) {
			injected = true;
			// the component has nothing to inject into this fragment
			FragmentInjector callback = (FragmentInjector) generatedComponent();
			V2QrOrderFragment fragment = (V2QrOrderFragment) this;
			callback.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			// The cast alone makes attach fail if the component is not an app.injection.FragmentInjector.
			FragmentInjector callback = (FragmentInjector) generatedComponent();
			V2QrOrderFragment fragment = (V2QrOrderFragment) this;
			callback.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking on componentLock: the volatile field lets later calls skip the
		// lock, and the inner check stops two racing threads from each building a manager.
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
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
		// Lets Hilt's fragment factory supply view models, with the superclass factory as its
		// fallback.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void ensureContextWrapper() {
		// The body runs once; every later call, from getContext or attach, reuses the first
		// wrapper and flag.
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextIsHiltActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
