package app.enroll

/** Posted on the preview once the input picture is read: tracking and the enrol timeout start over. */
class EnrollFragmentRunnable(private val fragment: EnrollFragment) : Runnable {
    override fun run() {
        fragment.onCameraReset()
    }
}
