package compat

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** System-bar set-up for screens drawn under a transparent status bar. */
object WindowInsetsHelper {
    /** Dark status-bar icons, readable over the screen's light background. */
    @RequiresApi(Build.VERSION_CODES.R)
    fun configure(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
