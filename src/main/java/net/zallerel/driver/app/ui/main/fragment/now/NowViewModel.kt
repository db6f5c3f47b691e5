/*
 * Holds the state behind the pin entry screen: the guide text, the latest location and the result
 * of each accept-by-pin request.
 */
package net.zallerel.driver.app.ui.main.fragment.now

import android.location.Location
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.core.queue.Resource
import app.order3.LocationCodeResolver
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual

class NowViewModel(val acceptOrderNowUseCase: LocationCodeResolver) :
    BaseViewModel() {
    var lastLocation: Location? = null
    val titleInfo = mergeLiveData(textMap) {
        val map = textMap.value ?: return@mergeLiveData
        // A missing key shows an empty title instead of failing.
        val des = map["now_guide_des"] ?: ""
        setIfNotEqual(des)
    }

    val resultState: MutableLiveData<Resource<String>> = MutableLiveData()


}
