package app.ui.address;

import al.w_2;

import androidx.compose.foundation.lazy.layout.r0_2;

import app.ui4.Event;

import io.o1_2;

import net.zallerel.driver.app.ui.main.fragment.address.AddressFragment;

import ol.e0_2;
import ol.m_2;

public final class DeepLinkResultHandler extends m_2 implements nl.l_2 {
   public final AddressFragment fragment;
   public final e0_2<o1_2> navigationJob;

   public DeepLinkResultHandler(AddressFragment fragment, e0_2<o1_2> navigationJob) {
      super(1);
      this.fragment = fragment;
      this.navigationJob = navigationJob;
   }

   // Shows the header for a new deep link value and restarts the pending reset job.
   @Override
   public final Object u(Object event) {
    // A null value is ignored, so nothing is shown and the reset job is left as it is.
    String value = (String) ((Event) event).consume();
    if (value != null) {
        AddressFragment fragment = this.fragment;
        AddressFragment.showHeader(fragment, value);
        e0_2<o1_2> jobRef = this.navigationJob;
        o1_2 job = jobRef.n;
        // Cancels the previous reset so that only one is pending. Each new link restarts the
        // delay.
        if (job != null) {
            job.b(null);
        }

        jobRef.n = io.f_2.c(r0_2.f(fragment.q()), null, null, new DelayedAddressReset(fragment, null), 3);
    }
      return w_2.a;
   }
}
