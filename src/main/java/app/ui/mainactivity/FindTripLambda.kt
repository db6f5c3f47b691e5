/*
 * Coroutine body that saves a place as a favourite destination through the view model's use case.
 * It reports progress on the view model's accountInput as Loading, then Success(true), or an Error
 * built from the unwrapped throwable. It can run through invoke or through invokeSuspend.
 */
package app.ui.mainactivity

import app.core.queue.Resource
import app.request.NetworkUtils
import app.usecase.SetPlaceSettingUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import net.zallerel.driver.app.ui.main.MainViewModel
import net.zallerel.driver.base.entity.Place

class FindTripLambda(
    private val model: MainViewModel,
    private val place: Place
) : suspend (CoroutineScope) -> Unit {

    /** The launch form of the address list's item click (app.ui.actions.ItemClickHandler case 1); [completion] is not used. */
    constructor(model: MainViewModel, place: Place, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(model, place)

    /**
     * Lets the object be passed wherever a suspend lambda on a CoroutineScope is expected. The
     * scope itself is never read.
     */
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend(scope)

    suspend fun invokeSuspend(result: CoroutineScope) {
        val state = model.accountInput
        state.postValue(Resource.Loading)
        try {
            val updateFavoriteDestinationUseCase =
                model.favoriteDestinationUseCase
            // The use-case parameter pairs the true flag with the place.
            val param = SetPlaceSettingUseCase.Param(true, place)
            updateFavoriteDestinationUseCase.execute(param)
            model.accountInput.postValue(Resource.Success(true))
        } catch (t: Throwable) {
            state.postValue(Resource.Error(NetworkUtils.unwrapError(t)))
        }
    }

}
