package delays

import android.view.View
import view.util.awaitViewDelay as awaitOn

/** [View.awaitViewDelay][view.util.awaitViewDelay] with the view passed first, as the trip renderers call it. */
suspend fun awaitViewDelay(view: View, duration: Long) = view.awaitOn(duration)
