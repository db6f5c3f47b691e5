/*
 * Reports whether any charge is ongoing. chargeOngoingList holds each list emitted by the
 * repository's ongoing-charge flow, chargeInfo derives a ChargeInfo from that list, and
 * chargeState exposes chargeInfo read-only.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.charge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.Charge
import usecase.GetListChargeOnGoingAsyncUseCase
import usecase.GetListChargeUseCase
import app.base.viewmodel.BaseViewModel

class ChargeViewModel(
    val getListChargeUseCase: GetListChargeUseCase,
    val getListChargeOnGoingAsyncUseCase: GetListChargeOnGoingAsyncUseCase
) : BaseViewModel() {

    data class ChargeInfo(
        val isCharging: Boolean
    )

    val chargeOngoingList: MutableLiveData<List<Charge>> = launchLiveData {
        /**
         * The use case itself is bypassed; its repository's flow is collected directly.
         */
        getListChargeOnGoingAsyncUseCase.repository.getListChargeOnGoingAsync().collect { value = it }
    }

    val chargeInfo: MutableLiveData<ChargeInfo> =
        mergeLiveData(chargeOngoingList) {
            // A null list counts as empty, so isCharging stays false until a non-empty list
            // arrives; for example, one ongoing charge yields ChargeInfo(true).
            setIfNotEqual(ChargeInfo(isCharging = (chargeOngoingList.value ?: emptyList()).isNotEmpty()))
        }

    /** chargeInfo under the name MainNavFragment observes. */
    val chargeState: LiveData<ChargeInfo> get() = chargeInfo
}
