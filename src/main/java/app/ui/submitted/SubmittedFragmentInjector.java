/*
 * Contract through which the Hilt base injects dependencies into a SubmittedFragment.
 */
package app.ui.submitted;

import net.zallerel.driver.app.ui.home.submitted.SubmittedFragment;

public interface SubmittedFragmentInjector {
    void injectFragment(SubmittedFragment fragment);
}
