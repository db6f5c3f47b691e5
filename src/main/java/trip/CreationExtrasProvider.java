/*
 * Zero-argument supplier that reads the current ViewModelStoreOwner from the held i_2. It returns
 * what m() gives when that owner implements HasDefaultViewModelProviderFactory, and the fixed
 * fallback d6.a_2.a_3.b otherwise.
 */
package trip;

import al.i_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import ol.m_2;

public final class CreationExtrasProvider extends m_2 implements nl.a_2 {
   public final Object stateFlow;

   @Override
   public final Object e() {

      ViewModelStoreOwner owner = (ViewModelStoreOwner)((i_2)this.stateFlow).getValue();
      HasDefaultViewModelProviderFactory factoryOwner = null;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      }

      // A null owner also fails the instanceof test and gets the fallback.
      return factoryOwner != null ? factoryOwner.m() : d6.a_2.a_3.b;
   }

   public CreationExtrasProvider(i_2 lazyOwner) {
      super(0);
      this.stateFlow = lazyOwner;
   }
}
