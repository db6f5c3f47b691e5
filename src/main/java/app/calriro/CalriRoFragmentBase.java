package app.calriro;

import app.ui.base2.ScanFragment2;

import net.zallerel.driver.app.ui.trip.fragment.business.scan.CalriRoFragment;

/**
 * Hilt base of the business-card scanner: the ScanFragment2 screen, injected through
 * CalriRoInjector, handing each decoded text to onQrScanned.
 */
public abstract class CalriRoFragmentBase extends ScanFragment2 {

    @Override
    public void inject() {
        // The flag is set before injecting, so a repeated onAttach never injects twice.
        if (!this.injected) {
            this.injected = true;
            ((CalriRoInjector) generatedComponent()).injectCalriRoFragment((CalriRoFragment) this);
        }
    }

    @Override
    public void onTextUpdate(String text) {
        onQrScanned(text);
    }

    /** A code was read from the card's QR. */
    public void onQrScanned(String code) {
    }
}
