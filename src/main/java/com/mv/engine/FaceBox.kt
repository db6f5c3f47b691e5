/*
 * Holds a face rectangle's edge coordinates and a confidence score that can be changed after
 * creation.
 */
package com.mv.engine

import androidx.annotation.Keep

@Keep
data class FaceBox(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int,
    var confidence: Float
)
