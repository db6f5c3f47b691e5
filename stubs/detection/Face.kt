// The vendor face SDK's face is ML Kit's (see the ML Kit stand-in in stubs/com/google/mlkit).
package detection

typealias Face = com.google.mlkit.vision.face.Face
