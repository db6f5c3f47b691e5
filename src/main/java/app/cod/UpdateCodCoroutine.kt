package app.cod

import app.core.queue.Resource
import app.request.NetworkUtils
import app.usecase.UpdateCodUseCase
import kotlin.coroutines.cancellation.CancellationException
import net.zallerel.driver.app.ui.main.fragment.cod.CodViewModel

suspend fun CodViewModel.UpdateCodCoroutine() {
    // Loading is published before the call, and every outcome except cancellation ends as Success or Error.
    this.codUpdateResult.value = Resource.Loading

    try {
        // A missing amount is sent as 0.0 and an unset toggle as disabled.
        val codValue = codAmount.value ?: 0.0;
        val enabled = codEnabled.value == true;

        updateCodUseCase.execute(UpdateCodUseCase.Param(codValue, enabled));

        this.codUpdateResult.value = Resource.Success(true)
    }  catch (ex: CancellationException) {
        throw ex
    }  catch (ex: Throwable) {
        this.codUpdateResult.value = Resource.Error(NetworkUtils.unwrapError(ex))
    }
}
