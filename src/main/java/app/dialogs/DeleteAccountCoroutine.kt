/*
 * Runs account deletion for a DeleteViewModel, posting Loading to its loadingState, then
 * Success(true) or an Error built by unwrapError from whatever was thrown.
 */
package app.dialogs

import app.core.queue.Resource
import errors.parseError as unwrapError
import net.zallerel.driver.app.ui.main.fragment.profile.confirm_delete.DeleteViewModel

/**
 * Tách ra từ DeleteViewModel.kt
 * Coroutine body cho deleteAccount
 */
suspend fun deleteAccount(model: DeleteViewModel) {
	model.loadingState.postValue(Resource.Loading)
	try {
		model.deleteUseCase.execute()
		model.loadingState.postValue(Resource.Success(true))
	} catch (t: Throwable) {
		model.loadingState.postValue(Resource.Error(unwrapError(t)))
	}
}
