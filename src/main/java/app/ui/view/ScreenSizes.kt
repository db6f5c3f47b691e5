package app.ui.view

import android.content.res.Resources

/** Screen measures as the list adapters read them. */
object ScreenSizes {
    /** Pixels per dp. */
    fun density(): Float = Resources.getSystem().displayMetrics.density
}
