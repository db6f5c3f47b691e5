/*
 * Drives the arrival-time card for a trip by combining the order, the "eta_alert" config and the
 * base text map. The caller sets orderDetail, and extraTimeConfig loads on its own. countUpTimer
 * restarts a one-second loop whenever either of those changes, and its state is used to build
 * screenInfo.
 */
package net.zallerel.driver.app.ui.trip.fragment.view.ata

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import extensions.doubleOrZero
import app.ui4.intOrDefault
import extensions.isOrDefault
import app.ui4.launchLiveData
import extensions.longOrDefault
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfNotEqual

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.zallerel.driver.app.model.ExtraTimeConfig
import net.zallerel.driver.base.entity.OrderDetail
import net.zallerel.driver.base.entity.Path
import net.zallerel.driver.base.entity.Service

import app.core.queue.Resource
import resource.getOrNull

import trip.AtaViewData
import trip.CountUpTimerState

import app.config.usecase.CheckCountryUseCase

import utils.orFalse

import app.base.viewmodel.BaseViewModel

import java.util.Locale

class AtaViewModel(val getConfigAsyncUseCase: CheckCountryUseCase) : BaseViewModel() {

    val orderDetail = MediatorLiveData<OrderDetail>()

    /**
     * Loading is posted first, and then every result the use case emits.
     */
    val extraTimeConfig = launchLiveData {
        postValue(Resource.Loading)
        getConfigAsyncUseCase.execute(CheckCountryUseCase.CheckCountryParam("eta_alert"), ExtraTimeConfig::class.java)
            .collect { postValue(it) }
    }

    /**
     * Holds the single running counter loop, so each recomputation cancels the previous loop
     * before starting a new one.
     */
    private var countUpJob: Job? = null

    val countUpTimer = mergeLiveData(orderDetail, extraTimeConfig) {
        val orderDetail = orderDetail.value ?: return@mergeLiveData
        val currentConfig = extraTimeConfig.value ?: return@mergeLiveData
        // Without an ETA, no timer is started.
        val estimatedArrivalCalculated = orderDetail.tripData?.estimateTimeArrival ?: return@mergeLiveData
        // Treated as epoch seconds, since it is subtracted from currentTimeMillis / 1000; a
        // missing value gives 0.
        var startTimeStamp = orderDetail.lastAssignedTime.longOrDefault(0)
        // The threshold in seconds: with a buffer of 120 and an ETA of 600, the state counts as
        // over once more than 720 seconds have passed.
        val extraTime = currentConfig.getOrNull()?.data?.bufferTime.intOrDefault(0) + estimatedArrivalCalculated
        // Counts up the time since the last assignment, once per second
        countUpJob?.cancel()
        // Runs in viewModelScope, so the loop also stops when the view model is cleared.
        countUpJob = viewModelScope.launch {
            while (true) {
                val curTimeStamp = System.currentTimeMillis() / 1000
                // For example, a start of 1000 and a current time of 1125 gives a diff of 125,
                // shown as "02:05".
                val diff = (curTimeStamp - startTimeStamp).toInt()
                val minutes = diff / 60
                val seconds = diff % 60
                val state = CountUpTimerState(String.format(Locale.US, "%02d:%02d", minutes, seconds), diff > extraTime)
                // The wait comes before the post, so the first state appears one second after the
                // start and reports the time taken before that wait.
                delay(1000L)
                postValue(state)
            }
        }
    }

    /**
     * Posts the breach text only for orders that are not via, not scheduled and not express
     * on-demand; in every other case it posts nothing, so any earlier value stays.
     */
    val aTANotify = mergeLiveData(textMap, orderDetail) {
        val map = textMap.value ?: return@mergeLiveData
        val orderDetail = orderDetail.value ?: return@mergeLiveData
        val isNotExpressOnDemand = orderDetail.service?.type != Service.Type.EXPRESS_ONDEMAND
        if (!orderDetail.isObvoVia && !orderDetail.isSchedule.isOrDefault(false) && isNotExpressOnDemand) {
            postValue(map["accept_order_breach_eta_card"].orEmpty())
        }
    }

    /**
     * Nothing is produced until all four sources have values.
     */
    val screenInfo = mergeLiveDataVariant(orderDetail, textMap, countUpTimer, extraTimeConfig) {
        val orderDetail = orderDetail.value ?: return@mergeLiveDataVariant
        val textMap = textMap.value ?: return@mergeLiveDataVariant
        val extraConfig = extraTimeConfig.value ?: return@mergeLiveDataVariant
        val countUpTimer = countUpTimer.value ?: return@mergeLiveDataVariant

        val isAssignedState = orderDetail.status.value == OrderDetail.Status.ASSIGNED.value
        val currentPathStatus = orderDetail.currentPath?.status?.value
        // The card applies only while the current path is created or neared.
        val isEn1or5State = currentPathStatus == Path.Status.CREATED.value
            || currentPathStatus == Path.Status.NEARED.value
        val shouldShowAta =
            isAssignedState
                && isEn1or5State
                &&
                !orderDetail.isObvoVia
                && !orderDetail.isSchedule.isOrDefault(false)
                && orderDetail.service?.type != Service.Type.EXPRESS_ONDEMAND
        val bufferTime = extraConfig.getOrNull()?.data?.bufferTime.intOrDefault(0)
        // ETA plus buffer, truncated to a whole number; 600.7 + 120 gives 720.
        val tripTime = (orderDetail.tripData?.estimateTimeArrival.doubleOrZero() + bufferTime).toInt()
        // Formatted the same way as the counter, so 725 becomes "12:05".
        val max = "${String.format(Locale.US, "%02d", (tripTime / 60))}:${String.format(Locale.US, "%02d", (tripTime % 60))}"
        // isEnd defaults to false, so the card does not show as overdue until the timer state says
        // so.
        setIfNotEqual(
            AtaViewData(
                textMap["accept_order_eta_card_v2"].orEmpty(),
                countUpTimer.time.orEmpty(),
                max,
                shouldShowAta,
                countUpTimer.isEnd.orFalse()
            )
        )
    }
}
