/*
 * Sends a rating request and sets the view model's resultLive to Loading, then to Success with the
 * response or to Error. SubmitRatingCoroutine wraps submitRating as a suspend function of a
 * CoroutineScope.
 */
package app.rating

import net.zallerel.driver.app.ui.common.notify_rating.RatingViewModel
import net.zallerel.driver.base.api.rating.request.RatingRequest
import app.request.NetworkUtils
import app.core.queue.Resource
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The rate click's coroutine (RatingSubmitClick launches it): sends [request] by [submitRating]. */
class SubmitRatingCoroutine(
    private val viewModel: RatingViewModel,
    private val request: RatingRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = submitRating(viewModel, request)
}

suspend fun submitRating(
    viewModel: RatingViewModel,
    request: RatingRequest
) {
    viewModel.resultLive.value = Resource.Loading

    runCatching {
        // A copy of the request is sent rather than the instance held by the class.
        val response = viewModel.ratingUseCase.repository.rate(request.copy())
        viewModel.resultLive.value = Resource.Success(response)
    }.onFailure { throwable ->
        viewModel.resultLive.value = Resource.Error(
            NetworkUtils.unwrapError(throwable)
        )
    }
}
