/*
 * Handles deep link results for the address screen: it shows the header for each new value and
 * keeps one delayed address reset running in the view's lifecycle scope, swapping it out through a
 * shared job reference.
 */
package app.ui.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui4.Event;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;


public final class DeepLinkResultHandler extends Lambda implements Function1 {
   public final AddressFragment fragment;
   /**
    * Shared holder for the pending reset job, so each call can cancel the one started by the
    * previous call.
    */
   public final Ref.ObjectRef<Job> navigationJob;

   public DeepLinkResultHandler(AddressFragment fragment, Ref.ObjectRef<Job> navigationJob) {
      super(1);
      this.fragment = fragment;
      this.navigationJob = navigationJob;
   }

   // Shows the header for a new deep link value and restarts the pending reset job.
   @Override
   public final Object invoke(Object event) {
    String value = (String) ((Event) event).consume();
    // A null consumed value means there is nothing to show, so no header update and no job change
    // happen.
    if (value != null) {
        AddressFragment fragment = this.fragment;
        AddressFragment.showHeader(fragment, value);
        Ref.ObjectRef<Job> jobRef = this.navigationJob;
        Job job = jobRef.element;
        if (job != null) {
            job.cancel(null);
        }

        // Launched in the view lifecycle scope, so the reset is cancelled along with the view;
        // only the newest reset job stays active.
        jobRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DelayedAddressResetKt.delayedAddressReset(fragment, cont));
    }
      return Unit.INSTANCE;
   }
}
