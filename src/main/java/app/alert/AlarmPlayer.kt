/*
 * Plays a looping alarm sound from an app resource together with a repeating vibration, and ends
 * both on request. playAlarm raises the ring stream to its maximum volume, starts the vibrator,
 * then builds, prepares and starts a MediaPlayer. The two fields are the only shared state: stop
 * releases whatever player and vibrator the last playAlarm left there.
 */
package app.alert

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import app.platform.VibrationUtils
import net.zallerel.driver.app.platform.DriverApplication

class AlarmPlayer {
    private var player: MediaPlayer? = null
    private var vibrator: Vibrator? = null

    fun playAlarm(resId: Int) {
        // A repeat call releases the earlier player and vibrator first, so only one
        // alarm sounds at a time.
        if (player != null) stop()
        val context = DriverApplication.shared
        // Any exception while setting the ring volume is swallowed, so the alarm still vibrates
        // and plays without it.
        runCatching {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            audioManager?.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(
                AudioManager.STREAM_RING), 0)
        }
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }.apply {
            if (hasVibrator()) {
                // Android reads this as: wait 0 ms, vibrate 500 ms, pause 1000 ms.
                val timing = longArrayOf(0, 500, 1000)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(VibrationUtils.createWaveform(timing))
                } else {
                    // Repeat index 0 restarts the pattern from its first entry, so it keeps
                    // vibrating until cancel.
                    vibrate(timing, 0)
                }
            }
        }
        // If any setup step throws, the half-built player is released and the error rethrown, so
        // the player field is not assigned.
        player = MediaPlayer().also {
            try {
                it.setAudioAttributes(AppSingletons.secondaryAudioAttributes.value)
                it.setDataSource(context,
                    Uri.parse("android.resource://" + context.packageName + "/" + resId))
                // Looping keeps the sound going until stop is called.
                it.isLooping = true
                it.prepare()
                it.start()
            } catch (e: Exception) {
                it.release()
                throw e
            }
        }
    }

    /**
     * Each field may be null, and its calls are then skipped, so stop can be called when nothing
     * is playing or called twice.
     */
    fun stop() {
        player?.stop()
        player?.release()
        player = null
        vibrator?.cancel()
        vibrator = null
    }
}
