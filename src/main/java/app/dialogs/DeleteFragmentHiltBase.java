package app.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Hilt base of {@link DeleteFragment}: wraps the fragment's context once it is attached.
 */
public abstract class DeleteFragmentHiltBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {

	public dk.g_2 contextWrapper;
	public boolean contextIsHiltActivity;

	public volatile dk.e_2 componentManager;

	public final Object componentLock = new Object();

	/**
	 * Set before the cast so attach reaches this block once.
	 */
	public boolean injected = false;

	public DeleteFragmentHiltBase() {
		super();
	}

	@Override
	public final void onAttach(Activity activity) {
		// mark the base onAttach as called
		R = true;
		dk.g_2 componentContextWrapper = contextWrapper;
		// The first attach passes since contextWrapper is still null. Attaching the same instance
		// to another activity fails the check.
		a4.f_2.f(componentContextWrapper == null || dk.e_2.b(componentContextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		ensureContextWrapper();
		// Both attach overloads can arrive here for one attach; only the first continues.
		if (!injected) {
			injected = true;
			// the component has nothing to inject into this fragment
			DeleteFragmentCallback callback = (DeleteFragmentCallback) f();
			DeleteFragment fragment = (DeleteFragment) this;
			callback.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		ensureContextWrapper();
		if (!injected) {
			injected = true;
			// The cast alone makes attach fail if the component is not a DeleteFragmentCallback.
			DeleteFragmentCallback callback = (DeleteFragmentCallback) f();
			DeleteFragment fragment = (DeleteFragment) this;
			callback.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// A clone is inflated from, so the parent's inflater keeps its own context.
		return layoutInflater.cloneInContext(new dk.g_2(layoutInflater, this));
	}

	@Override
	public final Object f() {
		// Unlocked read first; the volatile field makes a non-null value fully built.
		if (componentManager == null) {
			synchronized (componentLock) {
				// Checked again inside the lock so only one manager is ever created.
				if (componentManager == null) {
					componentManager = new dk.e_2(this);
				}
			}
		}
		return componentManager.f();
	}

	@Override
	public final Context getContext() {
		// Returns null while detached, unless an earlier wrapper found a Hilt activity.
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
		// Made once; the first wrapper stays even if super.getContext() later differs.
		if (contextWrapper == null) {
			contextWrapper = new dk.g_2(super.getContext(), this);
			contextIsHiltActivity = ak.a_2.a(super.getContext());
		}
	}
}
