/*
 * LeftMenuBaseFragment casts its generated component to this to inject a LeftMenuFragment.
 */
package app.navigation3;

import net.zallerel.driver.app.ui.main.fragment.left_menu.LeftMenuFragment;

public interface LeftMenuFragmentInjector {

    void injectLeftMenuFragment(LeftMenuFragment fragment);
}
