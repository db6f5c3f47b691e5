/*
 * Adds Hilt injection to a data-binding dialog fragment. Either onAttach overload builds a context
 * wrapper tied to this fragment, fetches the fragment component through a lazily built component
 * manager, and sets the injected flag so that step runs once. Afterwards getContext and the layout
 * inflater hand out contexts wrapped with this fragment, and view models come from a factory that
 * Hilt wraps around the default one.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.app.ui.common.notify_gps.GPSNotifyDialogFragment;
import net.zallerel.driver.base.ui.BaseDialogFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

// Hilt base for GPSNotifyDialogFragment: wraps the fragment context and injects on first attach.
public abstract class HiltFragment<DataBinding extends ViewDataBinding> extends BaseDialogFragment<DataBinding> implements GeneratedComponentManager<Object> {
  /**
   * Built once by initializeComponentContext and returned by getContext from then on.
   */
  public ContextWrapper componentContext;

  /**
   * Taken from the Hilt flag check when the wrapper is built; when true, getContext keeps
   * returning the wrapper after the fragment's own context is gone.
   */
  public boolean disableContext;

  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
   * has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Shared by both onAttach overloads, so the component is fetched only on the first attach.
   */
  public boolean injected = false;

  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Activity activity) {
    // Marks the base attach as called.
    super.onAttach(activity);
    ContextWrapper context = componentContext;
    // A second attach to a different activity than the one the existing wrapper was built for
    // throws IllegalStateException, because the wrapper would still point at the old activity.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AppComponentFactory component = (AppComponentFactory) generatedComponent();
      GPSNotifyDialogFragment fragment = (GPSNotifyDialogFragment) this;
      component.getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      AppComponentFactory component = (AppComponentFactory) generatedComponent();
      GPSNotifyDialogFragment fragment = (GPSNotifyDialogFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context that carries this fragment, so they can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops two threads from each creating one.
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
    // Before the wrapper is built disableContext is still false, so a detached fragment returns
    // null here instead of wrapping a null context.
    if (super.getContext() == null && !disableContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
