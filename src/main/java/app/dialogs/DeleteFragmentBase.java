/*
 * Gives DeleteAccountDialogFragment its Hilt fragment setup. On first attach it wraps the host
 * context and fetches the lazily built fragment component once, and it rejects a reattach to
 * another activity. After that, getContext, layout inflation and the default ViewModel factory all
 * go through that wrapper and component.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of {@link DeleteAccountDialogFragment}: wraps the fragment's context once it is attached.
 */
public abstract class DeleteFragmentBase<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {

	/**
	 * Created once by ensureContextWrapper and kept for the fragment's lifetime; getContext hands
	 * this out instead of the raw host context.
	 */
	public ContextWrapper contextWrapper;
	/**
	 * True when Hilt's getContext fix is disabled; getContext then keeps returning the wrapper
	 * even after the host context is gone.
	 */
	public boolean contextIsHiltActivity;

	/**
	 * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
	 * that another thread has set.
	 */
	public volatile FragmentComponentManager componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before the component is fetched, so whichever onAttach overload runs first does the work
	 * and every later call skips it.
	 */
	public boolean injected = false;

	public DeleteFragmentBase() {
		super();
	}

	@Override
	public final void onAttach(Activity activity) {
		// mark the base onAttach as called
		super.onAttach(activity);
		ContextWrapper componentContextWrapper = contextWrapper;
		// A reattach passes only when the existing wrapper belongs to the same activity; any other
		// activity fails the check with an IllegalStateException.
		Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			// the component has nothing to inject into this fragment
			DeleteAccountDialogFragmentCallback callback = (DeleteAccountDialogFragmentCallback) generatedComponent();
			// Both casts throw ClassCastException unless the component implements the callback
			// interface and this object is a DeleteAccountDialogFragment.
			DeleteAccountDialogFragment fragment = (DeleteAccountDialogFragment) this;
			callback.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			DeleteAccountDialogFragmentCallback callback = (DeleteAccountDialogFragmentCallback) generatedComponent();
			DeleteAccountDialogFragment fragment = (DeleteAccountDialogFragment) this;
			callback.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated by this fragment receive the Hilt context wrapper rather than the plain
		// host context.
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
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before the first attach, super.getContext() is null and the flag is false, so this
		// returns null instead of wrapping nothing.
		if (super.getContext() == null && !contextIsHiltActivity) {
			return null;
		}
		ensureContextWrapper();
		return contextWrapper;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void ensureContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			contextIsHiltActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
