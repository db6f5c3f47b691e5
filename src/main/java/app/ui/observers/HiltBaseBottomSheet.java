/*
 * Hilt injection base for a data-binding bottom sheet fragment built on BaseFragment. Attaching
 * creates a context wrapper tied to this fragment's component, and a lazily created
 * FragmentComponentManager supplies the component. Injection is requested once across both
 * onAttach overloads. The wrapped context is then returned by getContext and used by the layout
 * inflater, and view model creation goes through Hilt's fragment factory.
 */
package app.ui.observers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltBaseBottomSheet<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {

   /**
    * Made on the first attach and reused afterwards; onAttach(Activity) compares its activity with
    * the new one.
    */
   public ContextWrapper componentContext;
   /**
    * If true, getContext keeps returning the wrapper even after the base context has become null.
    */
   public boolean contextInjected;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * volatile together with componentLock gives double-checked locking: the unlocked read must see
    * a fully built manager or null.
    */
   public volatile FragmentComponentManager componentManager;


   public HiltBaseBottomSheet() {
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
            // The recheck under the lock keeps threads that raced past the outer check from each
            // creating a manager.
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
      // Not attached and flag not set: returns null, as a plain fragment would, instead of the old
      // wrapper.
      if(super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the default one so view models with injected constructors can be
      // created.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if(!this.injected) {
         // The flag is set first, so the other onAttach overload or a repeat call does not inject
         // a second time.
         this.injected = true;
         // Injection through the generated component.
         BottomSheetComponent component = (BottomSheetComponent)this.generatedComponent();
         OrderHistoryChildFragment fragment = (OrderHistoryChildFragment)this;
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // Throws if an earlier attach bound the wrapper to a different activity, because the
      // component was built for that activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if(!this.injected) {
         this.injected = true;
         BottomSheetComponent component = (BottomSheetComponent)this.generatedComponent();
         OrderHistoryChildFragment fragment = (OrderHistoryChildFragment)this;
         component.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(inflater, this);
      // Inflation through this inflater gives views the component context, so views in this
      // fragment can be injected.
      return inflater.cloneInContext(wrapper);
   }
}
