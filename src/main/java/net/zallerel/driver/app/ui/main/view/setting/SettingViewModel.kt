/*
 * Holds two observable values for the settings screen: a StateFlow of DataState for the
 * user-manual change result, which starts at Idle, and a LiveData error message that may be null.
 * The two methods write these values directly, replacing the current one.
 */
package net.zallerel.driver.app.ui.main.view.setting

import app.usecase.CoroutineAccountRepoHolder
import app.usecase.CoroutineAccountRepoProvider
import app.base.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import net.zallerel.driver.app.ui.main.DataState

class SettingViewModel(
    private val getSettingDetailUseCase: CoroutineAccountRepoHolder,
    val getSettingDetailAsyncUseCase: CoroutineAccountRepoProvider
) : BaseViewModel() {
    /** Outcome of the last user-manual setting change; MainActivity handles it and resets it to Idle. */
    val usermanualEventStatus = MutableStateFlow<DataState<Unit>>(DataState.Idle)

    /**
     * Nullable, so setErrorMessage(null) clears any message held here.
     */
    val errorMessage = MutableLiveData<String?>()

    fun resetUsermanualEventStatus() {
        usermanualEventStatus.value = DataState.Idle
    }

    fun setErrorMessage(message: String?) {
        // Uses setValue, so this must be called on the main thread; LiveData throws otherwise.
        errorMessage.value = message
    }
}
