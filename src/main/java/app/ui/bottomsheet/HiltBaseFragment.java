/*
 * Hilt injection base for a data-binding fragment. It wraps the fragment's context in a component
 * context, builds the fragment component lazily, and sends view model creation and layout
 * inflation through Hilt. Both onAttach overloads create the wrapper before asking for the
 * component, and the injected flag keeps injection to a single run even when both overloads fire.
 * getContext and onGetLayoutInflater return the wrapped context, so views and view models made
 * after attach get the injection-aware context.
 */
package app.ui.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseBindingFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseFragment<DataBinding extends ViewDataBinding> extends BaseBindingFragment<DataBinding> implements GeneratedComponentManager<Object> {

   /**
    * Made on first attach and kept afterwards, so a later attach reuses the same wrapper.
    */
   public ContextWrapper componentContext;
   /**
    * When this flag is true, getContext still returns the wrapper after the base context has
    * become null.
    */
   public boolean contextInjected;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * Read outside componentLock, so it is volatile: another thread must see a fully published
    * manager or null.
    */
   public volatile FragmentComponentManager componentManager;


   public HiltBaseFragment() {
      this.injected = false;
   }

   public final void ensureComponentContext() {
      if(this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            // The second null check under the lock stops two threads that both passed the outer
            // check from creating two managers.
            if(this.componentManager == null) {
               FragmentComponentManager manager = new FragmentComponentManager(this);
               this.componentManager = manager;
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // The base context is null when the fragment is not attached; unless the flag is set, this
      // returns null like a plain fragment instead of a stale wrapper.
      if(super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt wraps the superclass factory so it can build view models with injected constructors
      // and fall back to the default for others.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if(!this.injected) {
         // Set before the component is fetched so a second onAttach call skips injection.
         this.injected = true;
         // Injection through the generated component.
         FragmentComponent component = (FragmentComponent)this.generatedComponent();
         ChooseCountryDialogFragment fragment = (ChooseCountryDialogFragment)this;
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // A wrapper that already exists came from an earlier attach; if its activity differs from
      // this one, checkState throws, because the component is bound to the old activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if(!this.injected) {
         this.injected = true;
         FragmentComponent component = (FragmentComponent)this.generatedComponent();
         ChooseCountryDialogFragment fragment = (ChooseCountryDialogFragment)this;
         component.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      // Views inflated through the cloned inflater see the component context rather than the plain
      // activity context.
      return inflater.cloneInContext(wrapper);
   }
}
