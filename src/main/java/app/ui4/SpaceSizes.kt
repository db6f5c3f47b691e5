package app.ui4

/** Heights of the spacer rows between setting rows, in pixels. */
object SpaceSizes {
    /** The divider row between two setting rows: 1 dp. */
    fun spaceHeight(): Int = getDimen1()
}
