/*
 * Declares one callback, attach, that receives the DriverApplication instance.
 */
package app.di;

import net.zallerel.driver.app.platform.DriverApplication;

public interface AppInitializer {
    void attach(DriverApplication application);
}
