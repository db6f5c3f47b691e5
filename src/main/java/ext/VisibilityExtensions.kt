package ext

import android.view.View
import app.ui.view.setVisibleOrGone as showOrGone

/** Shows the view, or hides it and frees its layout space (the Java callers' VisibilityExtensionsKt). */
fun View.setVisibleOrGone(visible: Boolean) = showOrGone(visible)
