package extensions

import app.ui4.getDimen16

/** The height of the spacer row at the top of a document list, in pixels. */
fun defaultSpaceSize(): Int = getDimen16()
