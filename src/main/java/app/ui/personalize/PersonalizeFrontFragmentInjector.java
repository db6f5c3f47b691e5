/*
 * Lets the front base fragment's generated component inject a PersonalizeFrontFragment's fields.
 */
package app.ui.personalize;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFrontFragment;

public interface PersonalizeFrontFragmentInjector {
    void inject(PersonalizeFrontFragment personalizeFrontFragment);
}
