// The enrol fragment names the face SDK's CaptureStep by its obfuscated package; it is capture.CaptureStep.
package tj

typealias CaptureStep = capture.CaptureStep
