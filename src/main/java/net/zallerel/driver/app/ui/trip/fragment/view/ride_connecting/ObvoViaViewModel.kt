/*
 * Publishes the order id that AppPreferences returns from getOrderIdObvoVia, read once inside
 * orderIdObvoVia's launchLiveData block. sharedPrefsMap holds no value until something sets it.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.ride_connecting

import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.order3.OrderReorderUseCase
import app.prefs2.AppPreferences
import app.ui4.launchLiveData

class ObvoViaViewModel(
    val sharedPrefs: AppPreferences,
    val getOrderDetailUseCase: OrderReorderUseCase,
) : BaseViewModel() {

    val sharedPrefsMap = MutableLiveData<Map<String, String>>()

    val orderIdObvoVia = launchLiveData {
        setValue(sharedPrefs.getOrderIdObvoVia())
    }

}
