/*
 * Injection hook that HiltFragmentBase calls once on a BannedFragment when it attaches.
 */
package callbacks;

import net.zallerel.driver.app.ui.home.banned.BannedFragment;

public interface BannedFragmentInjector {
    void injectFragment(BannedFragment view);
}
