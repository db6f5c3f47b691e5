/*
 * Contract that DataBindingHiltFragment casts its component to, used to fill ScanFragment's
 * dependencies.
 */
package app.qr.scan;

import net.zallerel.driver.app.ui.common.qr.ScanFragment;

public interface ScanFragmentInjector {
    void injectScanFragment(ScanFragment scanFragment);
}
