package app.ui.observers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import net.zallerel.driver.base.ui.BaseFragment;

/**
 * Same scheme as the fragment base: the host context and inflater are wrapped in dk.g_2, and the
 * component is created on first use in f().
 */
public abstract class HiltBaseBottomSheet<DataBinding extends ViewDataBinding> extends BaseFragment<DataBinding> implements gk.b_2 {

   public dk.g_2 componentContext;
   public boolean contextInjected;
   public final Object componentLock = new Object();
   public boolean injected;
   /**
    * Volatile so that a thread skipping the lock in f() never reads a partly built manager.
    */
   public volatile dk.e_2 componentManager;


   public HiltBaseBottomSheet() {
      this.injected = false;
   }

   /**
    * Only the first host context is captured. componentContext is never cleared here.
    */
   public final void ensureComponentContext() {
      if(this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new dk.g_2(context, this);
         this.contextInjected = ak.a_2.a(super.getContext());
      }

   }

   @Override
   public final Object f() {
      // The first check avoids locking after creation. The second, under the lock, keeps creation
      // to one instance.
      if(this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if(this.componentManager == null) {
               dk.e_2 manager = new dk.e_2(this);
               this.componentManager = manager;
            }
         }
      }

      return this.componentManager.f();
   }

   @Override
   public final Context getContext() {
      // Returns null before attach unless contextInjected is already true.
      if(super.getContext() == null && !this.contextInjected) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ck.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      // Whichever onAttach overload runs first does the component step, and the flag stops the
      // second from repeating it.
      if(!this.injected) {
         this.injected = true;
         // Injection through the generated component.
         BottomSheetComponent component = (BottomSheetComponent)this.f();
         // Any subclass other than OrderHistoryChildFragment fails this cast on attach.
         OrderHistoryChildFragment fragment = (OrderHistoryChildFragment)this;
         component.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      dk.g_2 wrapper = this.componentContext;
      // Throws if a retained instance is attached again to another activity.
      a4.f_2.f(wrapper == null || dk.e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if(!this.injected) {
         this.injected = true;
         BottomSheetComponent component = (BottomSheetComponent)this.f();
         OrderHistoryChildFragment fragment = (OrderHistoryChildFragment)this;
         component.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      dk.g_2 wrapper = new dk.g_2(inflater, this);
      // Views inflated by this fragment see the wrapped context.
      return inflater.cloneInContext(wrapper);
   }
}
