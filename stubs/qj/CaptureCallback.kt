// The enrol fragment names the face SDK's CaptureCallback by its obfuscated package; it is facecallback.FaceEnrollCallback.
package qj

typealias CaptureCallback = facecallback.FaceEnrollCallback
