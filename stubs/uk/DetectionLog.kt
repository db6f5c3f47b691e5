// The enrol fragment names the face SDK's DetectionLog by its obfuscated package; it is logging.DetectionLog.
package uk

typealias DetectionLog = logging.DetectionLog
