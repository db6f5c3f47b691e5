package views

import android.view.View
import app.ui.view.setVisibleOrGone

/** Shows the view, or hides it and frees its layout space. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)
