package app.display

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/** Draws the activity under transparent status and navigation bars. */
fun Activity.makeActivityBarsTransparent() {
    val window = window ?: return
    window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
