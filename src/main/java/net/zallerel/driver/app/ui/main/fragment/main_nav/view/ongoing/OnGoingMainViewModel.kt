/*
 * Loads ongoing orders into onGoingState and merges them with tooltipVisible and the texts map
 * into one OnGoingInfo for the screen. Setting tooltipVisible to true recomputes the info with the
 * note faded out.
 */
package net.zallerel.driver.app.ui.main.fragment.main_nav.view.ongoing

import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import net.zallerel.driver.base.entity.OrderHistory
import order.getHistoryTimeMillis
import order.isHistoryInFuture
import app.core.queue.Resource
import app.core.queue.asSuccess
import app.order3.OrderReceiptUseCase
import app.base.viewmodel.BaseViewModel
import java.util.Calendar

class OnGoingMainViewModel constructor(
    private val getOnGoingAsyncUseCase: OrderReceiptUseCase,
) : BaseViewModel() {

    data class OnGoingInfo(
        val alpha: Float,
        val number: String,
        val numberShow: Boolean,
        val noteInfo: String,
        val noteTitle: String,
        val noteAlpha: Float,
    )

    /**
     * Collects the repository flow and posts every Resource it emits, whatever its state.
     */
    val onGoingState: MutableLiveData<Resource<List<OrderHistory>>> = launchLiveData {
        getOnGoingAsyncUseCase.orderRepository.getOnGoingAsync().collect {
            postValue(it)
        }
    }
    val tooltipVisible = MutableLiveData<Boolean>(false)

    /** The texts as the merged observer (ui.lambdas.ActionLambda case 0) hands them in. */
    fun updateTexts(texts: Map<String, String>) = sendText(texts)

    /** onGoingInfo under the name MainNavFragment collects. */
    val onGoingTrips: LiveData<OnGoingInfo> get() = onGoingInfo

    /**
     * Recomputed when any of its three sources changes, but emits nothing until both the order
     * state and the texts are present.
     */
    val onGoingInfo = mergeLiveData(onGoingState, tooltipVisible, textMap) {
        val rs = onGoingState.value ?: return@mergeLiveData
        val text = textMap.value ?: return@mergeLiveData
        // A non-success resource counts as an empty list, giving number "0", hidden, at alpha 0.5.
        val ds = rs.asSuccess?.data.orEmpty()
        val dataNumber = ds.size
        var textInfo = ""
        // find nearest onGoing
        val nearestSchedule = ds.firstOrNull {
            it.getHistoryTimeMillis() > System.currentTimeMillis()
        }
        if (nearestSchedule.isHistoryInFuture()) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = nearestSchedule.getHistoryTimeMillis()
            // same year and day of the year as today
            val message = if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
                text["home_schedulingtoday_des"].orEmpty()
                    .replace("{time}", DateFormat.format("HH:mm", nearestSchedule.getHistoryTimeMillis()).toString())
            } else {
                text["home_scheduling_des"].orEmpty()
                    .replace("{time}", DateFormat.format("HH:mm", nearestSchedule.getHistoryTimeMillis()).toString())
                    .replace("{date}", DateFormat.format("dd/MM/yyyy", nearestSchedule.getHistoryTimeMillis()).toString())
            }
            textInfo = message
        }
        val ongoingInfo = OnGoingInfo(
            if (dataNumber >= 1) 1f else 0.5f,
            dataNumber.toString(),
            dataNumber >= 1,
            textInfo,
            text["home_scheduling_title"].orEmpty(),
            if (tooltipVisible.value == false && nearestSchedule != null) 1f else 0f
        )
        // Skips emitting when the new data-class value equals the current one.
        setIfNotEqual(ongoingInfo)
    }
}
