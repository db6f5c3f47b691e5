/*
 * Each time the activity reaches STARTED, runs the settings launch once; repeatOnLifecycle keeps
 * the caller suspended until the activity is destroyed, so invoke does not return before then.
 */
package app.core2

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.view.setting.SettingViewModel

class SetupSettingCoroutine(
    private val activity: MainActivity,
    private val modelState: ViewModelLazy<SettingViewModel>
) {
    suspend operator fun invoke() {

        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, ) {
            ModelLaunchCoroutine(modelState)()
        }

    }
}
