// The enrol fragment names the face SDK's FaceStateTracker by its obfuscated package; it is tracking.FaceStateTracker.
package f4

typealias FaceStateTracker = tracking.FaceStateTracker
