package extensions

import app.ui4.dimen4 as dimen4Lazy
import app.ui4.getDimen16
import app.ui4.getDimen8

/** 4 dp in pixels. */
val dimen4: Int get() = (dimen4Lazy.value as Number).toInt()

/** 8 dp in pixels. */
val dimen8: Int get() = getDimen8()

/** 16 dp in pixels. */
val dimen16: Int get() = getDimen16()
