package checkin

import net.zallerel.driver.base.entity.faceid.FaceVerificationResponse

/** A driver who has enrolled a face still has to check in until a check-in has succeeded. */
fun FaceVerificationResponse.needsCheckIn(): Boolean =
    !enrollmentStatus.isNullOrBlank() && checkinStatus != "SUCCESS"
