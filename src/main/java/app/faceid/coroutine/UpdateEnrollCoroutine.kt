package app.faceid.coroutine

import app.common.AppException
import app.core.queue.Resource
import app.request.NetworkUtils
import app.ui4.EqualsFunction1
import app.ui4.setIfChanged
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.faceid.EnrolViewModel
import net.zallerel.driver.base.api.account.request.faceId.EnrolRequest

suspend fun updateEnrollCoroutine(
    enrolViewModel: EnrolViewModel,
    result: String,
    score: Float
) {
    // This is set before the request, so it follows the local result even if enrolFace throws.
    enrolViewModel.needCheckInFaceSource.value = result == "SUCCESS"
    setIfChanged(enrolViewModel.resultState, Resource.Loading)
    try {
        val request = EnrolRequest(
            result = result,
            score = score
        )

        enrolViewModel.sessionStore.accountRepo.enrolFace(request)
        // A FAIL result is still sent to the server first. It then becomes an error with the
        // localized message, or an empty one if the key is missing.
        if (result == "FAIL") {
            throw AppException(
                message = enrolViewModel.listLanguageLive.value?.get("face_enroll_error").orEmpty()
            )
        }
        setIfNotEqual(enrolViewModel.resultState, Resource.Success(""), EqualsFunction1)
    } catch (throwable: Throwable) {
        enrolViewModel.authSharedPrefs.onEnrollFailed()
        setIfChanged(enrolViewModel.resultState, Resource.Error(NetworkUtils.unwrapError(throwable)))
    }
}
