/*
 * Reports a face enrollment outcome to the account repository and moves the view model's
 * resultState through Loading to Success or Error. The status string drives three things: the
 * face-source check flag, whether the call ends in an error and the sent request. Any failure
 * clears the stored vector.
 */
package app.faceid.coroutine

import app.common.AppException
import app.core.queue.Resource
import app.request.NetworkUtils
import weltenex.EqualsFunction1
import app.ui4.setIfChanged
import app.ui4.setIfNotEqual
import net.zallerel.driver.app.ui.faceid.EnrolViewModel
import net.zallerel.driver.base.api.account.request.faceId.EnrolRequest

suspend fun updateEnrollCoroutine(
    enrolViewModel: EnrolViewModel,
    result: String,
    score: Float
) {
    // The flag is true only for exactly "SUCCESS". Other statuses, including unknown ones, set it
    // false.
    enrolViewModel.needCheckInFaceSource.value = result == "SUCCESS"
    enrolViewModel.resultState.setIfChanged(Resource.Loading)
    try {
        val request = EnrolRequest(
            enrollmentStatus = result,
            enrollmentMatchingRate = score
        )

        enrolViewModel.sessionStore.accountRepo.enrolFace(request)
        // The outcome is still sent to the server before this point, so a "FAIL" is recorded there
        // and then shown as an error.
        if (result == "FAIL") {
            throw AppException(
                "", 0, enrolViewModel.listLanguageLive.value?.get("face_enroll_error").orEmpty()
            )
        }
        // A status other than "FAIL" reaches here even if it is not "SUCCESS".
        setIfChanged(enrolViewModel.resultState, Resource.Success(""), EqualsFunction1)
    } catch (throwable: Throwable) {
        // A request failure and a deliberate "FAIL" both take this path.
        enrolViewModel.authSharedPrefs.clearVector()
        enrolViewModel.resultState.setIfChanged(Resource.Error(NetworkUtils.unwrapError(throwable)))
    }
}
