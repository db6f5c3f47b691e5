/*
 * Builds a waveform vibration that repeats the whole pattern from index 0 until it is cancelled.
 */
package app.platform;

import android.os.VibrationEffect;

public final class VibrationUtils {
    public static VibrationEffect createWaveform(long[] pattern) {
        return VibrationEffect.createWaveform(pattern, 0);
    }
}
