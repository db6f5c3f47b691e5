/*
 * Declares one method that injects dependencies into a ConfirmDeliveryDialog.
 */
package app.deeplink5;

import net.zallerel.driver.app.ui.trip.fragment.business_delivery_service.ConfirmDeliveryDialog;

public interface ConfirmDeliveryDialogInjector {
    void injectConfirmDeliveryDialog(ConfirmDeliveryDialog fragment);
}
