package verification

import account.repository.async.AccountDataSource
import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

/** The face enrolment of this session: the account it goes through and the last verification it gave. */
class SessionStore(val accountRepo: AccountDataSource) {
    var faceVerification: FaceVerificationResponse? = null
}
