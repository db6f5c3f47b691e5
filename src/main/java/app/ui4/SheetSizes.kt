package app.ui4

/** The spacings a bottom sheet lays out its list and docked action bar with, in pixels. */
object SheetSizes {
    /** 16 dp: the margin around the docked action bar. */
    val dimen16: Int get() = getDimen16()

    /** 56 dp: the height of the docked action bar. */
    val dimen56: Int get() = getDimen56()

    /** 16 dp: the space a sheet's list keeps below its last row, before the bottom inset. */
    fun bottomSpacing(): Int = getDimen16()
}
