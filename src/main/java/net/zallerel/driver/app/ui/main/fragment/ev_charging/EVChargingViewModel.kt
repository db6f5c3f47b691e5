package net.zallerel.driver.app.ui.main.fragment.ev_charging

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.zallerel.driver.base.entity.Charge
import repository.ChargeRepositoryHolder
import app.core.queue.Resource
import errors.parseError
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.evcharging.ConnectChargeContinuation
import app.evcharging.UpdateChargeContinuation
import app.resources2.DrawableRes
import app.ui4.Event
import app.ui4.mergeLiveData
import app.ui4.setIfNotEqual
import app.usecase.AccountService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import net.zallerel.driver.base.entity.ChargeEvent

class EVChargingViewModel(
    private val chargeRepositoryHolder: ChargeRepositoryHolder,
    val accountService: AccountService,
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

    // What the screen, its listeners and the charge continuations read; written from those callers.

    /** The action button's step: the listener scans, completes, opens the wallet, or refreshes. */
    data class ButtonState(@JvmField val action: Action) {
        enum class Action { SCAN_QR, COMPLETE, TOP_UP, REFRESH }
    }

    /** The charge's picture and line of text. */
    data class ChargeImage(@JvmField val text: String?, @JvmField val iconRes: Int?)

    /** The toolbar's title and its right-hand link. */
    data class ChargeHeader(@JvmField val headerTitle: String?, @JvmField val description: String?)

    /** The action button: its text, icon, whether it takes clicks, and its spinner. */
    data class ChargeUiState(@JvmField val title: String?, @JvmField val iconRes: Int?, @JvmField val selected: Boolean, @JvmField val loading: Boolean)

    /** The charging post is reached through the same repository that lists the sessions. */
    val connectService: ChargeRepositoryHolder get() = chargeRepositoryHolder

    @JvmField
    val translations: MutableLiveData<Map<String, String>> = textMap
    @JvmField
    val errorCode = MutableLiveData<String?>()
    val connectState = MutableLiveData<Resource<Unit>>()
    val offlineState = MutableLiveData<Resource<Boolean>>()
    val chargeEvent = MutableLiveData<ChargeEvent?>()
    var isCharging: Boolean? = null

    /** Each failure of loading, connecting or going offline, once. */
    val errorMessage: LiveData<Event<Resource<*>>> = MediatorLiveData<Event<Resource<*>>>().apply {
        for (source in listOf(chargesState, connectState, offlineState)) {
            addSource(source) { if (it is Resource.Error) value = Event(it) }
        }
    }

    @JvmField
    val buttonState: LiveData<ButtonState> = mergeLiveData(chargesState, errorCode, chargeEvent) {
        val action = when {
            errorCode.value == "3" -> ButtonState.Action.TOP_UP
            chargeEvent.value?.type == "trip_charge_end" -> ButtonState.Action.COMPLETE
            hasPendingCharge -> ButtonState.Action.REFRESH
            else -> ButtonState.Action.SCAN_QR
        }
        setIfNotEqual(ButtonState(action))
    }

    /** The current session's state, or none. */
    private val pendingStatus: String?
        get() = (chargesState.value as? Resource.Success)?.data?.firstOrNull { it.status != Charge.Status.COMPLETED.code }?.status

    val detailCharge: LiveData<ChargeImage> = mergeLiveData(buttonState, textMap) {
        val text = textMap.value ?: return@mergeLiveData
        value = when (buttonState.value?.action) {
            ButtonState.Action.TOP_UP -> ChargeImage(text["charging_notenoughbalance_text"], DrawableRes.img_charge_not_enough_balance)
            ButtonState.Action.COMPLETE -> ChargeImage(text["charging_unplug_text"], DrawableRes.img_charge_unplug)
            ButtonState.Action.REFRESH -> if (pendingStatus == Charge.Status.CHARGING.code) {
                ChargeImage(text["charging_charging_text"], DrawableRes.img_charging)
            } else {
                ChargeImage(text["charging_ready_text"], DrawableRes.img_charge_start)
            }
            else -> ChargeImage(text["charging_scan_des"], DrawableRes.img_charge_qr_code)
        }
    }

    val viewMode: LiveData<ChargeHeader> = mergeLiveData(textMap) {
        val text = textMap.value ?: return@mergeLiveData
        value = ChargeHeader(text["charging_header"], text["charging_history_header"])
    }

    val viewState: LiveData<ChargeUiState> = mergeLiveData(buttonState, textMap, chargesState, connectState) {
        val text = textMap.value ?: return@mergeLiveData
        val loading = chargesState.value is Resource.Loading || connectState.value is Resource.Loading
        value = when (buttonState.value?.action) {
            ButtonState.Action.TOP_UP -> ChargeUiState(text["charging_topup_btn"], null, !loading, loading)
            ButtonState.Action.COMPLETE -> ChargeUiState(text["charging_done_btn"], null, !loading, loading)
            ButtonState.Action.REFRESH -> ChargeUiState(text["charging_refresh_btn"], null, !loading, loading)
            else -> ChargeUiState(text["charging_scan_header"], DrawableRes.ic_charge_on_surface_24dp, !loading, loading)
        }
    }

    /** Loads the sessions again; the job ends once they are loaded or failed. */
    fun refresh(): Job = setStatus(null, true)

    /** Loads the sessions in [status] (all when null); the job ends once they are loaded or failed. */
    fun setStatus(status: Charge.Status?, checkPending: Boolean): Job = viewModelScope.launch {
        refreshCharge(status, checkPending)
        chargesState.asFlow().first { it !is Resource.Loading }
        isCharging = hasPendingCharge
    }

    /** A scanned charging post's code: connects to it. The screen calls this on IO; the states are set on Main. */
    suspend fun inComingCQrCode(code: String?) = withContext(Dispatchers.Main) {
        ConnectChargeContinuation(this@EVChargingViewModel, code ?: return@withContext)
    }

    /** A charge broadcast's extras. */
    suspend fun onUpdateHistoryCharge(args: Bundle) = withContext(Dispatchers.Main) { UpdateChargeContinuation(this@EVChargingViewModel, args) }

    init {
        refresh()
    }
}
