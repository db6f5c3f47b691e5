/*
 * Presets ModelConfig with a fixed mask model path and sets enabled.
 */
package com.dorbetec.sdk.tflite

class FaceMaskModelConfig : ModelConfig() {
    init {
        modelPath = "facemask/qat_cover_20231221_float16.tflite"
        enabled = true
    }
}
