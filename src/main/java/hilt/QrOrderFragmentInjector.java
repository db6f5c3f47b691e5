/*
 * HiltBindingFragment casts its generated component to this to inject a QrOrderFragment once on
 * attach.
 */
package hilt;

import net.zallerel.driver.app.ui.common.order_qr.QrOrderFragment;

public interface QrOrderFragmentInjector {

    void injectQrOrderFragment(QrOrderFragment fragment);
}
