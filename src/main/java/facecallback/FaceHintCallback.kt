package facecallback

/** The face SDK's hints while it looks for a usable face; the screen shows each as guidance text. */
interface FaceHintCallback {
    fun onFaceIsTooSmall()
    fun onFaceIsTooBig()
    fun onFaceOutOfCenter()
    fun onFaceCenter()
    fun onFaceHasMask()
    fun onFaceNotStraight()
}
