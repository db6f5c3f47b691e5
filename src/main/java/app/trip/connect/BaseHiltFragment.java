/*
 * Gives a data-binding dialog fragment its Hilt support: a context wrapper around the fragment's
 * context, a component created lazily through FragmentComponentManager, layout inflaters bound to
 * a wrapped context, and Hilt's default view model factory. Either attach callback first builds
 * the wrapper, then fetches the component once, casting it to NewObvoViaComponent and the fragment
 * to NewObvoViaDialog. getContext returns the stored wrapper, and onGetLayoutInflater wraps the
 * inflater's context the same way.
 */
package app.trip.connect;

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

/** Hilt base of {@link NewObvoViaDialog}: wraps its context and holds its generated component. */
public abstract class BaseHiltFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {
	/**
	 * Set by initializeComponentContext: null until the first attach or context access, then kept
	 * and never rebuilt.
	 */
	public ContextWrapper componentManager;
	public final Object componentLock = new Object();
	/**
	 * Shared by both onAttach overloads, so the component lookup runs on the first attach only.
	 */
	public boolean generatedComponentInjected = false;
	public boolean contextWrapperDisabled;
	/**
	 * Volatile so that the double-checked creation in generatedComponent publishes a fully built
	 * manager to other threads.
	 */
	public volatile FragmentComponentManager generatedComponentManager;

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// The first attach passes because no wrapper exists yet. A later attach must come from the
		// activity the existing wrapper was built on, because the wrapper is not rebuilt.
		boolean sameActivity = componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity;
		Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

		initializeComponentContext();

		if (!generatedComponentInjected) {
			generatedComponentInjected = true;
			// Nothing is injected here; only the component and the target type are checked.
			NewObvoViaComponent component = (NewObvoViaComponent) generatedComponent();
			NewObvoViaDialog dialog = (NewObvoViaDialog) this;
			component.getClass();
		}
	}

	@Override
	public final void onAttach(Context context) {
		// In AndroidX, Fragment.onAttach(Context) also calls onAttach(Activity) when an activity
		// hosts the fragment, so the flag stops the lookup from running twice.
		super.onAttach(context);

		initializeComponentContext();

		if (!generatedComponentInjected) {
			generatedComponentInjected = true;
			// Nothing is injected here; only the component and the target type are checked.
			NewObvoViaComponent component = (NewObvoViaComponent) generatedComponent();
			NewObvoViaDialog dialog = (NewObvoViaDialog) this;
			component.getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);

		// Views inflated through the clone get a context that wraps this fragment, so Hilt can
		// reach this fragment's component from those views.
		return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final Object generatedComponent() {
		// The unlocked check is the fast path. The locked recheck stops two threads from each
		// creating a manager.
		if (generatedComponentManager == null) {
			synchronized (componentLock) {
				if (generatedComponentManager == null) {
					generatedComponentManager = new FragmentComponentManager(this);
				}
			}
		}

		return generatedComponentManager.generatedComponent();
	}

	/**
	 * Returns the wrapped context, or {@code null} while the fragment has no context and
	 * {@link #contextWrapperDisabled} is not set.
	 */
	@Override
	public final Context getContext() {
		if (super.getContext() == null && !contextWrapperDisabled) {
			return null;
		}

		initializeComponentContext();

		return componentManager;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/** Creates the context wrapper once, on first attach or context access. */
	public final void initializeComponentContext() {
		if (componentManager == null) {
			Context context = super.getContext();

			componentManager = FragmentComponentManager.createContextWrapper(context, this);
			// The flag is read from the unwrapped context. When it is set, getContext returns the
			// wrapper even while the fragment itself has no context.
			contextWrapperDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}
}
