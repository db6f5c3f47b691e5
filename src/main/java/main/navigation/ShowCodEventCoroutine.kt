/*
 * Sets the live data to true two seconds later, at most once per day of year, and only when the
 * loaded setting allows cash delivery and is online; otherwise it returns without setting it.
 */
package main.navigation

import androidx.lifecycle.MutableLiveData
import app.core.queue.Resource
import kotlinx.coroutines.delay
import net.zallerel.driver.app.ui.main.fragment.main_nav.MainNavViewModel
import net.zallerel.driver.base.entity.Setting
import java.util.Calendar

suspend fun MainNavViewModel.showCODEvent(
    liveData: MutableLiveData<Boolean>
) {
    val setting = (settingState.value as? Resource.Success<Setting>)?.data ?: return
    val allowed = setting.cashDelivery?.allowed ?: false
    val lastTimeStamp = appPrefs.lastTimestamp
    val calToday = Calendar.getInstance()
    val dayOfYearOfToday = calToday.get(Calendar.DAY_OF_YEAR)
    val calLast = Calendar.getInstance().apply { timeInMillis = lastTimeStamp }
    val dayOfYearOfLastTime = calLast.get(Calendar.DAY_OF_YEAR)
    // Only once per day, and only while online with cash delivery allowed
    if (dayOfYearOfToday != dayOfYearOfLastTime && allowed && setting.status() == Setting.Status.ONLINE) {
        // The stamp is saved before the delay, so a second call during the two-second wait already
        // fails the day check.
        appPrefs.lastTimestamp = calToday.timeInMillis
        delay(2000)
        liveData.value = true
    }
}
