/*
 * Holds the amount and the switch state and sends them to UpdateCodUseCase, posting the returned
 * Resource for the fragment to observe.
 */
package net.zallerel.driver.app.ui.main.fragment.cod

import androidx.lifecycle.MutableLiveData
import app.ui4.exceptionHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.queue.Resource
import app.usecase.UpdateCodUseCase
import app.base.viewmodel.BaseViewModel

class CodViewModel @Inject constructor(private val updateCodUsaCase: UpdateCodUseCase) : BaseViewModel() {

    val codUpdateResult = MutableLiveData<Resource<Boolean>>()

    fun updateCod() {
        // The amount is read before launching. When it is null, no call is made and no result is
        // posted.
        val amount = codAmount.value
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler + Dispatchers.IO) {
            amount?.let { codAmount ->
                codUpdateResult.postValue(
                    updateCodUsaCase.updateCod(codAmount, codEnabled.value == true)
                )
            }
        }
    }

    val codAmount = MutableLiveData<Double>()

    val codEnabled = MutableLiveData<Boolean>()
}
