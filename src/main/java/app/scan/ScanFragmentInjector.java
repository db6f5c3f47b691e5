/*
 * Lets ScanFragmentBase hand a ScanFragment to its component for injection.
 */
package app.scan;

import net.zallerel.driver.app.ui.trip.fragment.scan_qr.ScanFragment;

public interface ScanFragmentInjector {
    void injectScanFragment(ScanFragment scanFragment);
}
