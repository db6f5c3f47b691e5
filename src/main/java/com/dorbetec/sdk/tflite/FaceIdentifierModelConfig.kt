/*
 * Presets ModelConfig with a fixed identifier model path and sets enabled.
 */
package com.dorbetec.sdk.tflite

class FaceIdentifierModelConfig : ModelConfig() {
    init {
        modelPath = "faceid/wf42m_pfc01_4gpus_mbf_xilinx-001810000_df.tflite"
        enabled = true
    }
}
