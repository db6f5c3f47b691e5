/*
 * Entry point that MainActivityInjectCallback casts to for injecting MainActivity.
 */
package app.ui.mainactivity;

import net.zallerel.driver.app.ui.main.MainActivity;

public interface MainActivityComponent {
    void injectMainActivity(MainActivity activity);
}
