/*
 * Injection entry point that MainNavBaseFragment casts its generated component to.
 */
package main.navigation;

import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavFragment;

public interface MainNavInjector {
    void injectMainNavFragment(MainNavFragment mainNavFragment);
}
