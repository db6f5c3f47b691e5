// Stand-in for the vendor SDK's GraphicOverlay view (com.dorbetec face SDK, not served): draws the
// graphics the app adds over the camera preview.
package com.dorbetec.sdk.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    val lock = Any()
    val graphics = ArrayList<Graphic>()

    abstract class Graphic(val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) { graphics.forEach { it.draw(canvas) } }
    }
}
