package app.ui4

/** Heights of the spacer rows between setting rows, in pixels. */
object SpaceSizes {
    /** The divider row between two setting rows: 1 dp. */
    fun spaceHeight(): Int = getDimen1()

    /** 12 dp in pixels (ScreenSizes' dimen12), for Kotlin callers that read it as `ScreenSizes.dimen12`. */
    val dimen12: Int get() = getDimen12()
}
