/*
 * Hook the activity's generated component implements to inject HomeActivity.
 */
package app.home;

import net.zallerel.driver.app.ui.home.HomeActivity;

public interface HomeActivityListener {

    void onHomeActivityReady(HomeActivity homeActivity);
}
