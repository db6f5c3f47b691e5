package trip.surcharge;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dk.e_2;
import dk.g_2;

import gk.b_2;

import net.zallerel.driver.app.ui.trip.fragment.surcharge.SurchargeFragment;
import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Injection base for SurchargeFragment. Both onAttach overloads call inject() and then run the
 * component step once, guarded by the injected flag.
 */
public abstract class SurchargeFragmentBase<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements b_2 {
   public g_2 componentManager;
   public boolean disableGetContextFix;
   public volatile e_2 generatedComponentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      g_2 contextWrapper = this.componentManager;
      // A fragment re-attached to a different Activity would keep a wrapper around the old
      // context, so this fails instead.
      a4.f_2.f(contextWrapper == null || e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.inject();
      // Both onAttach overloads can run for the same attach, and the flag keeps the component cast
      // to a single run.
      if (!this.injected) {
         this.injected = true;
         SurchargeFragmentComponent component = (SurchargeFragmentComponent)this.f();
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
         SurchargeFragmentComponent component = (SurchargeFragmentComponent)this.f();
         SurchargeFragment fragment = (SurchargeFragment)this;
         // Fails fast when the generated component is missing.
         component.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflation goes through the fragment's wrapper context, so inflated views get that wrapper
      // rather than the bare host context.
      return inflater.cloneInContext(new g_2(inflater, this));
   }

   @Override
   public final Object f() {
      // Double-checked lazy creation of the component manager.
      if (this.generatedComponentManager == null) {
         Object lock = this.componentLock;
         // The volatile field plus this lock means only one e_2 is ever created, even under
         // concurrent first calls.
         synchronized (lock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new e_2(this);
            }
         }
      }

      return this.generatedComponentManager.f();
   }

   @Override
   public final Context getContext() {
      // After detach the host context is null, and null is returned unless disableGetContextFix
      // was set at inject time.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.inject();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   public final void inject() {
      // The wrapper is built once from the first attached context and is reused on every later
      // call.
      if (this.componentManager == null) {
         Context context = super.getContext();
         this.componentManager = new g_2(context, this);
         this.disableGetContextFix = ak.a_2.a(super.getContext());
      }
   }
}
