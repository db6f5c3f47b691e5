package setting

import app.navigation2.AbstractSettingHiltFragment

/** The setting screen's data-bound Hilt base, under the name the setting screen extends. */
typealias BaseBindingFragment<DataBinding> = AbstractSettingHiltFragment<DataBinding>
