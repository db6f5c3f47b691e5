/*
 * Turns accelerometer and magnetic-field readings into compass azimuths in degrees and sends them,
 * with the latest sensor accuracy, to the producer channel. Both listeners copy their readings
 * into shared local arrays and then call computeOrientation. computeOrientation derives a heading
 * once both sensors have reported and its gates pass. awaitClose keeps the listeners registered
 * until the channel closes.
 */
package app.detect

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Emits bearing updates from the magnetic field and accelerometer sensors.
 * Throttled to at most one computation per 500 ms; emissions are also dropped
 * when the heading differs from the last emitted one by at most 5°.
 */
class BearingDetectJob(
    private val context: Context,
    private val listener: Headings,
) {
    suspend fun detect(scope: ProducerScope<Headings.Bearing>) {
        val sm2 = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val magnet = sm2.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val accele = sm2.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        var accelPresent = false
        var magnetPresent = false
        var beamIntervalStart = 0L
        var headingValue = 0f
        // Both listeners set this, so it holds the accuracy reported last by either sensor; it
        // stays -1 until one of them reports.
        var accuracyValue = -1
        val gravity = FloatArray(3)
        val geomag = FloatArray(3)

        // If either sensor is missing, nothing is registered and the call just suspends until the
        // channel closes.
        if (magnet == null || accele == null) { scope.awaitClose { }; return }

        fun computeOrientation() {
            if (!accelPresent || !magnetPresent) return
            val elapsed = System.currentTimeMillis() - beamIntervalStart
            if (elapsed <= 500L) return
            // The timer resets before the 5° check, so a reading that is dropped still uses up the
            // 500 ms window.
            beamIntervalStart = System.currentTimeMillis()
            val rotationMatrix = FloatArray(9)
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomag)
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotationMatrix, orientation)
            // orientation[0] is in radians from -π to π; adding 360 to the degrees and taking the
            // remainder maps it to 0–360, so -90° becomes 270°.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()) + 360).toFloat() % 360
            // With 120 stored, a reading of 123 is dropped, while 126 is sent and becomes the new
            // reference.
            if (azimuth <= headingValue + 5f && headingValue - 5f <= azimuth) return
            headingValue = azimuth
            scope.trySend(Headings.Bearing(accuracyValue, azimuth))
        }

        val accelListener = object : SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { accuracyValue = accuracy }
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    System.arraycopy(event.values, 0, gravity, 0, 3)
                    accelPresent = true
                }
                computeOrientation()
            }
        }
        val magnetListener = object : SensorEventListener {
            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { accuracyValue = accuracy }
            override fun onSensorChanged(event: SensorEvent?) {
                if (event != null) {
                    System.arraycopy(event.values, 0, geomag, 0, 3)
                    magnetPresent = true
                }
                computeOrientation()
            }
        }
        try {
            sm2.registerListener(accelListener, accele, 1)
            sm2.registerListener(magnetListener, magnet, 1)
        } catch (_: Throwable) {}
        // Runs when the channel closes or the producer is cancelled; errors from registering or
        // removing the listeners are swallowed.
        scope.awaitClose {
            try { sm2.unregisterListener(accelListener); sm2.unregisterListener(magnetListener) } catch (_: Throwable) {}
        }
    }
}
