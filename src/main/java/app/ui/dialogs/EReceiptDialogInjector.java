/*
 * Injection entry point that HiltBaseFragment casts its generated component to, once per fragment.
 */
package app.ui.dialogs;

import net.zallerel.driver.app.ui.common.notify_e_receipt.EReceiptDialogFragment;

public interface EReceiptDialogInjector {
    void injectEReceiptDialog(EReceiptDialogFragment fragment);
}
