package animations

import android.view.View

/** A short pop of the view: it grows from 90 % to its full size. */
fun View.scale(duration: Long = 200L) {
    animate().cancel()
    scaleX = 0.9f
    scaleY = 0.9f
    animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
}
