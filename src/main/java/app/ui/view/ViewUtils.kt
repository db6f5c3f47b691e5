package app.ui.view

import android.app.Dialog
import android.graphics.Color
import android.view.WindowManager

/** The dialog helpers of app.state.snapshot.ViewUtils (an R8 bag, out of the build with Compose's snapshot internals). */
object ViewUtils {
    /** The dialog's status and navigation bars turn see-through. */
    @JvmStatic
    fun makeDialogBarsTransparent(dialog: Dialog) {
        val window = dialog.window
        if (window != null) {
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }
}
