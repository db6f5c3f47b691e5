/*
 * Unwraps a Compose canvas into its platform canvas and keeps one shared bitmap-less platform
 * Canvas.
 */
package app.graphics

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas

object CanvasHelper {

    fun toNativeCanvas(canvas: Canvas): android.graphics.Canvas = (canvas as AndroidCanvas).internalCanvas

    val placeholderCanvas: android.graphics.Canvas = android.graphics.Canvas()


}
