package app.ui.mainactivity

import app.core.queue.Resource
import app.request.NetworkUtils
import app.usecase.SetPlaceSettingUseCase
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.base.entity.Place

class FindTripLambda(
    private val model: MainViewModel,
    private val place: Place
) {

    suspend fun invokeSuspend(result: CoroutineScope) {
        val state = model.accountInput
        // accountInput receives Loading before the use case runs, then either Success(true) or
        // Error.
        state.k(Resource.Loading)
        try {
            val updateFavoriteDestinationUseCase =
                model.updateFavoriteDestinationUseCase
            val param = SetPlaceSettingUseCase.Param(true, place)
            updateFavoriteDestinationUseCase.execute(param)
            model.accountInput.k(Resource.Success(true))
        } catch (t: Throwable) {
            state.k(Resource.Error(NetworkUtils.unwrapError(t)))
        }
    }

}
