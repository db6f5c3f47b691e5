/*
 * After a three-second pause, fetches settings without forcing an update, awaits the result and
 * reruns the settings detail repository only for an in-trip setting.
 */
package app.core2

import app.core.queue.toSuccess
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.main.view.setting.SettingViewModel
import net.zallerel.driver.base.entity.Setting

class RefreshSettingIfCanCoroutine(private val viewModel: SettingViewModel) {

    suspend operator fun invoke() {
        delay(3000)
        val flow =
            viewModel.settingDetailAsyncUseCase.accountRepoCoroutine.fetchSettings(forceUpdate = false)
        val await =
            app.support.FlowAwait.await(
                flow
            )
        val success = await?.toSuccess()
        // A missing result or missing data ends the call with no refresh.
        val setting = success?.data ?: return
        if (setting.type() != Setting.Type.IN_TRIP) {
            return
        }
        viewModel.settingDetailUseCase.repository.execute()
    }
}
