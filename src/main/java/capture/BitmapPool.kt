package capture

/**
 * The face SDK's shared matching thresholds. The face screens set them from the face_id_config
 * before the SDK starts; a face matches when its similarity reaches matchThreshold.
 */
object BitmapPool {
    @JvmField var highThreshold = 0.8f
    @JvmField var lowThreshold = 0.3f
    @JvmField var matchThreshold = 0.65f
}
