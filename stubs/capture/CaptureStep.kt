// Stand-in for the vendor face SDK's capture step (com.dorbetec face SDK, not served by any registry):
// where the face stands in the frame, as the SDK reports it to its fragments.
package capture

enum class CaptureStep {
    FACE_TRACKING_LOST,
    FACE_CENTER,
    FACE_OUT_CENTER,
    FACE_OUT_L_R,
    FACE_IS_TOO_SMALL,
    FACE_IS_TOO_BIG,
    FACE_HAS_MASK,
    FACE_IS_NOT_FACING_STRAIGHT_AT_SCREEN,
    FACE_RIGHT,
    FACE_LEFT
}
