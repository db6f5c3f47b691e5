/*
 * Injection entry point that the QR payment base casts its component to.
 */
package app.qrpayment;

import net.zallerel.driver.app.ui.trip.fragment.payment.qr.QrPaymentFragment;

public interface QrPaymentInjector {
    void injectInto(QrPaymentFragment fragment);
}
