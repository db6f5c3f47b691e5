package app.ui4

/** 16 dp: the space kept under a sheet's measured header (its peek height is header + this). */
fun SheetSizes.bottomOffset(): Int = getDimen16()

/** 8 dp: the gap between the stacked parts of the trip sheet. */
fun SheetSizes.spacing(): Int = getDimen8()
