package utils

import app.ui4.getDimen40
import app.ui4.getDimen50

/** The spacer above an empty-list view: 50 dp in pixels (as the order history uses). */
val emptySpaceHeight: Int get() = getDimen50()

/** The vertical padding around an empty-list image: 40 dp in pixels. */
fun emptyViewSize(): Int = getDimen40()
