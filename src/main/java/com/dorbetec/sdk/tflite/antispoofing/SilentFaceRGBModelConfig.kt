/*
 * Presets ModelConfig with a fixed liveness model path and sets enabled.
 */
package com.dorbetec.sdk.tflite.antispoofing

import com.dorbetec.sdk.tflite.ModelConfig

class SilentFaceRGBModelConfig : ModelConfig() {
    init {
        modelPath = "live/repvit_112_rgb_gsm_20240125_float32.tflite"
        enabled = true
    }
}
