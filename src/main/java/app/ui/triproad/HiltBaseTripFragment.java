/*
 * Hilt-style base for the trip road fragment. It lazily builds a fragment component and wraps the
 * fragment's context so that getContext and layout inflation go through Hilt's wrapper. It also
 * supplies Hilt's default view model factory. Either onAttach overload creates the wrapper and
 * fetches the injector once, and the injected flag stops this from repeating on later attaches.
 */
package app.ui.triproad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.main.fragment.trip_road.TripRoadFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseTripFragment<DataBinding extends ViewDataBinding> extends net.zallerel.driver.base.ui.BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
  public ContextWrapper componentManager;
  /**
   * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
   * from any thread.
   */
  public volatile FragmentComponentManager generatedComponentHolder;
  public final Object lock = new Object();
  /**
   * Set on first attach and never cleared here, so injection happens at most once per instance.
   */
  public boolean injected = false;
  /**
   * Holds the result of the FragmentGetContextFix flag, which getContext uses to decide whether to
   * return null once the base context is gone.
   */
  public boolean contextChecked;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = componentManager;
    // A wrapper kept from an earlier attach must belong to this same activity; reattaching to a
    // different activity fails here with IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      TripRoadFragmentInjector injector = (TripRoadFragmentInjector) generatedComponent();
      TripRoadFragment fragment = (TripRoadFragment) this;
      // null check on the generated component
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this one does not check that an existing wrapper matches the
    // new context.
    ensureComponentManager();
    if (!injected) {
      injected = true;
      TripRoadFragmentInjector injector = (TripRoadFragmentInjector) generatedComponent();
      TripRoadFragment fragment = (TripRoadFragment) this;
      // null check on the generated component
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflated for this fragment receive the Hilt context
    // wrapper instead of the plain context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (generatedComponentHolder == null) {
      synchronized (lock) {
        if (generatedComponentHolder == null) {
          generatedComponentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // When the base context is null and the flag is false, this returns null like a plain
    // fragment; otherwise it returns the wrapper, which is never reset here and so keeps its first
    // context.
    if (super.getContext() == null && !contextChecked) {
      return null;
    } else {
      ensureComponentManager();
      return componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    // The wrapper is created once, from the base context at that moment; the flag is read at the
    // same time.
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
