/*
 * Gives a data-binding fragment Hilt injection. On attach it wraps the host context with this
 * fragment, gets the component from a component manager created on first use, and flips the
 * injected flag so the component is fetched only once. getContext, the layout inflater and the
 * default view model factory are all routed through Hilt so later lookups see this fragment's
 * component.
 */
package app.ui.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

// Hilt base for AddressFragment: wraps the fragment context and injects on first attach.
public abstract class AddressHiltFragment<DataBinding extends androidx.databinding.ViewDataBinding> extends BaseFragment<DataBinding>
    implements GeneratedComponentManager<Object> {
  /**
   * Stays null until the first initializeComponentContext call; every later call leaves it
   * unchanged.
   */
  public ContextWrapper componentContext;

  /**
   * When the Hilt flag reports the fix as disabled, getContext returns the stored wrapper even
   * once the base context is null.
   */
  public boolean disableContext;

  /**
   * Read without the lock on the fast path, so it must be volatile for the double-checked creation
   * below.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean injected = false;

  /**
   * Guards only the creation of componentManager; reads after creation do not lock.
   */
  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    // Marks the base attach as called.
    super.onAttach(activity);
    ContextWrapper context = this.componentContext;
    // Throws IllegalStateException if the fragment is attached again to another activity while
    // still holding a wrapper built for the first one.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Either onAttach overload can run first; the flag keeps the component lookup from repeating.
    if (!injected) {
      injected = true;
      AddressComponentFactory component = (AddressComponentFactory) generatedComponent();
      AddressFragment fragment = (AddressFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AddressComponentFactory component = (AddressComponentFactory) generatedComponent();
      AddressFragment fragment = (AddressFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so inflated views resolve a context bound to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the base factory, which is still used for view models Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
