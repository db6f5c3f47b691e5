package app.charge.refresh

import net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge.ChargeViewModel

/**
 * Tải lại danh sách charge của [ChargeViewModel] (tham số 2, 0).
 */
object RefreshChargeJob {

    suspend fun run(model: ChargeViewModel) {
        // Passes 2 and 0 unchanged; the returned result is not used.
        model.getListChargeUseCase.repository.getChargeList(2, 0)
    }
}
