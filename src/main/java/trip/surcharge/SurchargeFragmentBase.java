/*
 * Hilt base for the surcharge fragment. It wraps the fragment's context in a component context
 * wrapper and creates the fragment component lazily under a lock. It routes layout inflation and
 * default view-model creation through that component. inject() must run before the wrapped context
 * is read, so both onAttach overloads and getContext call it, and it builds the wrapper only once.
 * The injected flag makes the component lookup happen once per instance, even when both onAttach
 * overloads run.
 */
package trip.surcharge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;



import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.base.ui.BaseFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SurchargeFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements GeneratedComponentManager<Object> {
   public ContextWrapper componentManager;
   public boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked first read in generatedComponent sees a fully constructed
    * manager.
    */
   public volatile FragmentComponentManager generatedComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentManager;
      // The wrapper kept from the first attach must belong to this same activity, so attaching to
      // a different activity fails this check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.inject();
      if (!this.injected) {
         this.injected = true;
         SurchargeFragmentComponent component = (SurchargeFragmentComponent)this.generatedComponent();
         SurchargeFragment fragment = (SurchargeFragment)this;
         // Fails fast when the generated component is missing.
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.inject();
      if (!this.injected) {
         this.injected = true;
         SurchargeFragmentComponent component = (SurchargeFragmentComponent)this.generatedComponent();
         SurchargeFragment fragment = (SurchargeFragment)this;
         // Fails fast when the generated component is missing.
         component.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with the wrapped context makes views inflated by this fragment see
      // the component context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy creation of the component manager.
      if (this.generatedComponentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach, the base context is null and null is returned, unless the fix is disabled.
      // Otherwise inject runs and the stored wrapper comes back, and it is the same object on
      // every call.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.inject();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that view models for this fragment are created through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      // The null check makes this idempotent: the wrapper and the flag are set together, once,
      // from the base context at that moment.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
}
