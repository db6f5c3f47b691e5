package verification

import account.repository.async.AccountDataSource
import app.core.queue.Resource
import kotlinx.coroutines.flow.Flow
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

/** The driver's face verification. */
class GetFaceVerificationAsyncUseCase(val repository: AccountDataSource) {
    /** The kept face verification (loaded first when none is kept or [refresh]), then every change. */
    operator fun invoke(refresh: Boolean): Flow<Resource<FaceVerificationResponse>> =
        repository.observeFaceVerification(refresh)
}
