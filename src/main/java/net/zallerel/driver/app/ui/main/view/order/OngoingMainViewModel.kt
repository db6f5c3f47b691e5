/*
 * Builds the live state for an ongoing-orders screen: whether the driver can take orders, a
 * polling schedule, a polled order list and a streamed order list. The account setting and the
 * remote "ignore_dispatch_when_offline" flag combine into canHandleOrder. The "polling_config"
 * value feeds pollingConfig, whose pair the orderList loop reads to pick its endpoint and
 * interval.
 */
package net.zallerel.driver.app.ui.main.view.order

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.config.usecase.CheckCountryUseCase
import app.core.queue.Resource
import app.core.queue.successOrNull
import app.order3.OrderReceiptUseCase
import app.order3.OrderReorderUseCase
import app.order3.OrderShareUseCase
import app.prefs2.AppPreferences
import extensions.collectIn
import app.ui4.Event
import extensions.booleanOrDefault
import app.ui4.launchLiveData
import app.ui4.mergeLiveData
import app.ui4.mergeLiveDataVariant
import app.ui4.setIfChanged
import app.ui4.setIfNotEqual
import app.usecase.CoroutineAccountRepoProvider
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import net.zallerel.driver.app.model.IgnoreDispatchWhenOfflineConfig
import net.zallerel.driver.app.model.PollingConfig
import net.zallerel.driver.base.entity.OrderHistory
import net.zallerel.driver.base.entity.Setting
import java.util.concurrent.ConcurrentHashMap

class OngoingMainViewModel(
    val sharedPrefs: AppPreferences,
    private val getOnGoingUseCase: OrderShareUseCase,
    val getOrderDetailUseCase: OrderReorderUseCase,
    private val getConfigAsyncUseCase: CheckCountryUseCase,
    private val getOnGoingAsyncUseCase: OrderReceiptUseCase,
    private val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider
) : BaseViewModel() {

    /**
     * Each key maps to itself, so the map works as a set of seen keys. markSeen locks the view
     * model so that the check and the insert happen as one step.
     */
    val seenKeys = ConcurrentHashMap<String, String>()

    // Records the key and reports whether it had been recorded before; a null key counts as "".
    fun markSeen(key: String?): Boolean {
        synchronized(this) {
            val exists = seenKeys.containsKey(key ?: "")
            seenKeys[key ?: ""] = key ?: ""
            return exists
        }
    }
    val setting = launchLiveData {
        getSettingDetailAsyncUseCase.accountRepoCoroutine.getSettingDetail(false).collect {
            if (it is Resource.Success)
                setIfNotEqual(it.data)
        }
    }
    private val initialIgnore = MediatorLiveData(true)

    val ignoreWhenOffline: MediatorLiveData<Boolean> = launchLiveData {
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("ignore_dispatch_when_offline"),
            IgnoreDispatchWhenOfflineConfig::class.java,
        ).collect {
            // A missing, failed or null config becomes false, which keeps offline filtering off.
            val enable = it.successOrNull()?.data?.enableIgnoreWhenOffline
            setValue(enable.booleanOrDefault(false))
        }
    }
    /**
     * The value stays unchanged until both setting and ignoreWhenOffline have values. With the
     * flag off, the result is true for any status. With the flag on, it is false only while the
     * status is OFFLINE.
     */
    val canHandleOrder: MediatorLiveData<Boolean> = mergeLiveDataVariant(setting, initialIgnore, ignoreWhenOffline) {
        val currentSetting = setting.value ?: return@mergeLiveDataVariant
        val ignoreOffline = ignoreWhenOffline.value ?: return@mergeLiveDataVariant
        if (!ignoreOffline) {
            setIfNotEqual(true)
            return@mergeLiveDataVariant
        }
        value = currentSetting.status() != Setting.Status.OFFLINE
    }.apply { value = true }
    val pollingConfig: MediatorLiveData<Pair<Boolean, PollingConfig>> = launchLiveData {
        // Default pair: a server pass, a 10 second interval, and neither v2 nor off.
        setIfNotEqual(Pair(true, PollingConfig(10, false)))
        // The fetched config is applied no earlier than five seconds after start.
        val timeout = System.currentTimeMillis() + 5000
        getConfigAsyncUseCase.execute(
            CheckCountryUseCase.CheckCountryParam("polling_config"),
            PollingConfig::class.java,
        ).collect { resource ->
            delay(timeout - System.currentTimeMillis())
            if (resource is Resource.Success) {
                setIfNotEqual(Pair(true, resource.data))
            }
            if (resource is Resource.Error) {
                setIfNotEqual(Pair(true, PollingConfig(10, false)))
            }
        }
    }

    val orderList = mergeLiveData(pollingConfig) {
        // The flag is true only for the first fetch; it is set false after the first delay. Only
        // later fetches can use getOnGoingFast, and only when isUseV2 is set.
        var isServer = pollingConfig.value?.first ?: return@mergeLiveData
        val pollingTime = pollingConfig.value?.second ?: return@mergeLiveData
        while (coroutineContext.isActive) {
            // Any failure other than cancellation is published as an empty list, just like a real empty result.
            val list = runCatching {
                if (!isServer && pollingTime.isUseV2) {
                    getOnGoingUseCase.orderRepository.getOnGoingFast()
                } else {
                    getOnGoingUseCase.orderRepository.getOnGoing()
                }
            }.getOrElse {
                if (it is CancellationException) throw it
                emptyList()
            }
            // The comparator treats two events as equal when their orderId lists match in the same
            // order. Other order fields and the isServer flag are ignored.
            setIfChanged(Event(Pair(isServer, list)), { o, n ->
                return@setIfChanged (o?.contentCache?.second?.map { it.orderId } == n.contentCache.second.map { it.orderId })
            })
            // time is in seconds, so the default of 10 waits 10000 ms.
            delay(pollingTime.time * 1000)
            isServer = false
            // With isOff set, the loop stops after one fetch and one wait.
            if (pollingTime.isOff) return@mergeLiveData
        }
    }

    val onGoingFastState: MediatorLiveData<Resource<List<OrderHistory>>> = launchLiveData {
        // Loading is shown until the repository flow emits its first resource.
        setValue(Resource.Loading)
        getOnGoingAsyncUseCase.orderRepository.getOnGoingAsync().collect {
            setValue(it)
        }
    }

    /**
     * Collecting both as flows in viewModelScope keeps their sources running for the view model's
     * lifetime.
     */
    init {
        canHandleOrder.asFlow().collectIn(viewModelScope)
        onGoingFastState.asFlow().collectIn(viewModelScope)
    }
}
