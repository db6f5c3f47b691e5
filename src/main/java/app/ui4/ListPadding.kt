package app.ui4

/** The space a list keeps below its last row, above the bottom inset: 16 dp in pixels. */
fun extraBottomPadding(): Int = getDimen16()
