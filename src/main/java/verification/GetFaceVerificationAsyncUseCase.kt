package verification

import account.repository.async.AccountDataSource
import app.core.queue.Resource
import app.request.NetworkUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.zallerel.driver.base.api.account.request.faceId.EnrolRequest
import net.zallerel.driver.base.entity.faceid.FaceVerificationBody
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

/** The driver's face verification; [invoke] first enrols the face that was checked on this device. */
class GetFaceVerificationAsyncUseCase(val repository: AccountDataSource) {
    operator fun invoke(body: FaceVerificationBody): Flow<Resource<FaceVerificationResponse>> = flow {
        emit(Resource.Loading)
        try {
            repository.enrolFace(EnrolRequest(body.image, body.similarityScore))
            emit(Resource.Success(repository.faceVerification()))
        } catch (e: Throwable) {
            emit(Resource.Error(NetworkUtils.unwrapError(e)))
        }
    }

    /** The kept face verification (loaded first when none is kept or [refresh]), then every change. */
    operator fun invoke(refresh: Boolean): Flow<Resource<FaceVerificationResponse>> =
        repository.observeFaceVerification(refresh)
}
