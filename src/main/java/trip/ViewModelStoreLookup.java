/*
 * Zero-argument supplier that picks a ViewModelProvider.Factory. It takes the current owner from
 * the held i_2 and returns that owner's factory from l() when the owner implements
 * HasDefaultViewModelProviderFactory and the result is non-null. Otherwise it returns the
 * TripFragment's own l().
 */
package trip;

import al.i_2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import net.zallerel.driver.app.ui.trip.fragment.TripFragment;

import ol.m_2;

public final class ViewModelStoreLookup extends m_2 implements nl.a_2 {
   public final Object stateFlow;
   public final TripFragment tripFragment;

   @Override
   public final Object e() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner)((i_2)this.stateFlow).getValue();
      HasDefaultViewModelProviderFactory factoryOwner = null;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      }

      // Falls through to the fragment when the owner is null, has no default factory, or its l()
      // returns null.
      if (factoryOwner != null) {
         ViewModelProvider.Factory factory = factoryOwner.l();
         if (factory != null) {
            return factory;
         }
      }

      return tripFragment.l();
   }

   public ViewModelStoreLookup(TripFragment tripFragment, i_2 lazyOwner) {
      super(0);
      this.tripFragment = tripFragment;
      this.stateFlow = lazyOwner;
   }
}
