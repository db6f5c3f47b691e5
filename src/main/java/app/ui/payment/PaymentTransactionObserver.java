/*
 * Observer for keyed Resource events on the payment method screen; it handles only the
 * CHANGE_PAYMENT_METHOD key. For each unconsumed event it first passes null to b on the job stored
 * in loadingJob. A Loading state then stores a new job running PaymentMethodLoadingCoroutine. A
 * Success state triggers the call on the fragment at the end. Other keys, and events already
 * consumed, do nothing.
 */
package app.ui.payment;

import al.n_2;
import al.w_2;

import androidx.compose.foundation.lazy.layout.r0_2;

import ui.u0_2;

import io.o1_2;

import net.zallerel.driver.app.ui.trip.fragment.payment.method.PaymentMethodFragment;
import net.zallerel.driver.base.entity.OrderTransaction;

import nl.l_2;

import ol.e0_2;
import ol.m_2;

import app.core.queue.Resource;

import app.ui4.Event;

public final class PaymentTransactionObserver extends m_2 implements l_2 {
    public final e0_2<o1_2> loadingJob;
    public final PaymentMethodFragment fragment;

    public PaymentTransactionObserver(e0_2<o1_2> loadingJob, PaymentMethodFragment paymentMethodFragment) {
        super(1);
        this.loadingJob = loadingJob;
        this.fragment = paymentMethodFragment;
    }

    @Override
    public final Object u(Object obj) {
        PaymentMethodFragment paymentMethodFragment;
        w_2 unit = w_2.a;
        n_2 pair = (n_2) obj;
        Object key = pair.n;
        // Only results of a payment method change are handled here
        if ((String) (!u0_2.h("CHANGE_PAYMENT_METHOD").contains((String) key) ? null : key) != null) {
            // consume yields null once the event has been taken, so a repeated delivery is
            // ignored.
            Resource resource = (Resource) ((Event) pair.o).consume();
            if (resource != null) {
                e0_2<o1_2> jobRef = this.loadingJob;
                o1_2 job = jobRef.n;
                if (job != null) {
                    // Runs for every state, before the Loading check, so Success or Error also
                    // reach the previous job.
                    job.b(null);
                }
                boolean isLoading = resource instanceof Resource.Loading;
                PaymentMethodFragment paymentMethodFragment2 = this.fragment;
                if (isLoading) {
                    paymentMethodFragment = paymentMethodFragment2;
                    // The new job replaces the stored reference, so the next event reaches it
                    // first.
                    jobRef.n = io.f_2.c(r0_2.f(paymentMethodFragment.q()), null, null, new PaymentMethodLoadingCoroutine(paymentMethodFragment2, null), 3);
                } else {
                    paymentMethodFragment = paymentMethodFragment2;
                }
                if (resource instanceof Resource.Success) {
                    OrderTransaction orderTransaction = (OrderTransaction) ((Resource.Success) resource).data;
                    // Reached only on Success; an Error state does nothing here beyond the job
                    // call above.
                    com.google.android.material.internal.g_2.b(paymentMethodFragment).m();
                }
            }
        }
        return unit;
    }
}
