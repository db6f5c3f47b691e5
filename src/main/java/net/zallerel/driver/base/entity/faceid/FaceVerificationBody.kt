package net.zallerel.driver.base.entity.faceid

/**
 * The result of a face check on this device: the captured image and its similarity score.
 */
data class FaceVerificationBody(
    val image: String,
    val similarityScore: Float,
)
