package setting

import android.os.Bundle
import kotlinx.coroutines.flow.FlowCollector
import net.zallerel.driver.app.ui.main.fragment.setting.SettingFragment

/**
 * Told when a favourite address was saved; the kind picks the screen. Kind 0: the setting screen
 * reloads its settings, so the favourite destination count is current.
 */
class SaveAddressCollector(private val target: Any, private val kind: Int) : FlowCollector<Bundle> {
    override suspend fun emit(value: Bundle) {
        if (kind == 0) {
            (target as SettingFragment).reloadSettings()
        }
    }
}
