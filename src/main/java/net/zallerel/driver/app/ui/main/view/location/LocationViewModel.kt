package net.zallerel.driver.app.ui.main.view.location

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.ui4.isBackgroundLocationGranted
import app.ui4.isLocationGranted
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.config.usecase.CheckCountryUseCase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import sync.SyncLocationUseCase
import app.ui4.launchCollectIn
import app.ui4.mergeLiveData
import app.base.viewmodel.BaseViewModel

class LocationViewModel(
    private val syncLocationUseCase: SyncLocationUseCase,
    getConfigAsyncUseCase: CheckCountryUseCase
) : BaseViewModel() {

    // Trạng thái GPS
    val gpsEnabledState = MutableLiveData<Boolean>()

    // Trạng thái quyền vị trí trên mặt đất
    val fineLocationState = MutableLiveData<Boolean>()

    // Trạng thái quyền vị trí còn ở chế độ chạy ngầm
    val backgroundLocationState = MutableLiveData<Boolean>()

    init {
        // Re-evaluated whenever any of the three states changes; every change while all three are
        // true starts another sync, which shares the calling coroutine's job and is cancelled with
        // it.
        val locationMediator = mergeLiveData<Unit>(
            gpsEnabledState,
            fineLocationState,
            backgroundLocationState
        ) {
            // Lấy trạng thái hiện tại của các biến LiveData
            val isGpsEnabled = gpsEnabledState.value ?: false
            // An unset state counts as false, so sync waits until all three have been set to true.
            val isFineLocationEnabled = fineLocationState.value ?: false
            val isBackgroundLocationEnabled = backgroundLocationState.value ?: false

            // Nếu cả 3 điều kiện đều là true, chúng ta gọi UseCase để đồng bộ vị trí
            if (isGpsEnabled && isFineLocationEnabled && isBackgroundLocationEnabled) {
                // Gọi UseCase và collect kết quả
                syncLocationUseCase.syncLocation()
                    .launchCollectIn(CoroutineScope(coroutineContext)) {}
            }
        }

        // Lắng nghe kết quả từ mediator
        locationMediator.asFlow().launchIn(viewModelScope)
    }

    /** GPS on (with location permission), as MainActivity's observeGpsStatus reports it. */
    fun updateGpsStatus(enabled: Boolean) {
        gpsEnabledState.postValue(enabled)
    }

    /** Reads the foreground and background location permissions now and again on every GPS change. */
    suspend fun observeLocation(context: Context) {
        gpsEnabledState.asFlow().onStart { emit(gpsEnabledState.value ?: false) }.collect {
            fineLocationState.postValue(context.isLocationGranted())
            backgroundLocationState.postValue(context.isBackgroundLocationGranted())
        }
    }
}
