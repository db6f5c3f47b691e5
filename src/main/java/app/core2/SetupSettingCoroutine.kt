package app.core2

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.j0_2
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.view.setting.SettingViewModel

class SetupSettingCoroutine(
    private val activity: MainActivity,
    private val modelState: ViewModelLazy<SettingViewModel>
) {
    suspend operator fun invoke() {

        j0_2.a(activity.lifecycle) {
            // The view model is resolved only when this block runs, not when this object is built.
            ModelLaunchCoroutine(modelState)()
        }

    }
}
