package net.zallerel.driver.app.ui.main.fragment.ev_charging

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.zallerel.driver.base.entity.Charge
import repository.ChargeRepositoryHolder
import app.core.queue.Resource
import errors.parseError

class EVChargingViewModel(
    private val chargeRepositoryHolder: ChargeRepositoryHolder,
) : EVChargingBaseViewModel() {

    fun refreshCharge(status: Charge.Status?, checkPending: Boolean) {
        viewModelScope.launch {
            // Every refresh emits Loading first, then exactly one Success or Error.
            chargesState.value = Resource.Loading
            runCatching {
                val repository = chargeRepositoryHolder.repository
                val list = if (status == null) {
                    repository.getChargeList(2, 0)
                } else {
                    repository.getChargeListByType(status, 2)
                }
                // When checkPending is false, hasPendingCharge keeps its previous value.
                if (checkPending) {
                    // Pending while any charge has not completed yet
                    hasPendingCharge = list.isNotEmpty() && list.any { it.status != "COMPLETED" }
                }
                chargesState.value = Resource.Success(list)
            }.exceptionOrNull()?.let { e ->
                chargesState.value = Resource.Error(parseError(e))
            }
        }
    }

}
