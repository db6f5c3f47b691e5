package app.enroll

import android.os.CountDownTimer

/**
 * The check-in's timeout, as the enrol fragment's: 20 seconds after the camera (re)starts without a
 * captured face, the check stops (its job is cancelled, the processor released) and the activity
 * reports the timeout. Ticks do nothing.
 */
class FaceTrackingTimer(private val fragment: FaceCheckFragment) : CountDownTimer(20_000, 1000) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.faceJob?.cancel()
        fragment.faceProcessor?.release()
        fragment.faceProcessor = null
        fragment.activity.onTimeOut()
    }
}
