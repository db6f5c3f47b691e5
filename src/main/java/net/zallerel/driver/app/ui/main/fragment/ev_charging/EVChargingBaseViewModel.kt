package net.zallerel.driver.app.ui.main.fragment.ev_charging

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import net.zallerel.driver.base.entity.Charge

/**
 * The EV charging screen's state that EVChargingViewModel's refresh fills: the driver's charging
 * sessions and whether one of them is still open.
 */
open class EVChargingBaseViewModel : BaseViewModel() {

    /** The last loaded sessions: Loading while a refresh runs, then Success or Error. */
    val chargesState = MutableLiveData<Resource<List<Charge>>>()

    /** True while some loaded session has not completed; kept from the last refresh that checked. */
    var hasPendingCharge: Boolean = false
}
