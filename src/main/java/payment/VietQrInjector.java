/*
 * Injection entry point that PaymentHiltFragment calls, at most once per fragment, on the first
 * attach of a VietQrPaymentFragment.
 */
package payment;

import net.zallerel.driver.app.ui.trip.fragment.payment.qr_viet.VietQrPaymentFragment;

public interface VietQrInjector {
    void inject(VietQrPaymentFragment vietQrPaymentFragment);
}
