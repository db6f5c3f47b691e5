/*
 * Lets the base fragment's generated component inject a PersonalizeFragment's fields.
 */
package app.ui.personalize;

import net.zallerel.driver.app.ui.main.view.personalize_setting.PersonalizeFragment;

public interface PersonalizeFragmentInjector {
    void inject(PersonalizeFragment personalizeFragment);
}
