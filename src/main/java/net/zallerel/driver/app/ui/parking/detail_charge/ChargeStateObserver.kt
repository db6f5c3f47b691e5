/*
 * Each collected screen state is rendered through the fragment; the trigger is cleared to null
 * before a loading state renders and set to Unit after a non-loading one.
 */
package net.zallerel.driver.app.ui.parking.detail_charge

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.FlowCollector

internal class ChargeStateObserver(
    val trigger: MutableLiveData<Unit>,
    val fragment: DetailChargeFragment,
) : FlowCollector<DetailChargeViewModel.ScreenInfo> {
    override suspend fun emit(it: DetailChargeViewModel.ScreenInfo) {
        if (it.isLoading)
            trigger.value = null
        fragment.renderState(it)
        if (!it.isLoading)
            trigger.value = Unit
    }
}
