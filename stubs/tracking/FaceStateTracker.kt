// Stand-in for the vendor face SDK's step tracker (com.dorbetec face SDK, not served by any registry):
// a new step is taken once it has been reported [framesToSwitch] times in a row.
package tracking

import capture.CaptureStep

class FaceStateTracker(private val framesToSwitch: Int) {
    var currentStep: CaptureStep = CaptureStep.FACE_TRACKING_LOST
    private var candidate: CaptureStep? = null
    private var count = 0

    /** Feeds one frame's step and returns the step in force. */
    fun transition(step: CaptureStep): CaptureStep {
        if (step == currentStep) {
            candidate = null
            count = 0
            return currentStep
        }
        if (step == candidate) count++ else { candidate = step; count = 1 }
        if (count >= framesToSwitch) {
            currentStep = step
            candidate = null
            count = 0
        }
        return currentStep
    }

    // The enrol fragment's names for the same members.
    var lastStep: CaptureStep
        get() = currentStep
        set(value) { currentStep = value }

    fun track(step: CaptureStep): CaptureStep = transition(step)
}
