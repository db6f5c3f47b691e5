package util

import app.ui4.dimen32
import app.ui4.getDimen16
import app.ui4.getDimen24

/** 16 dp in pixels. */
val Dimen16: Int get() = getDimen16()

/** 24 dp in pixels. */
val Dimen24: Int get() = getDimen24()

/** 32 dp in pixels. */
val Dimen32: Int get() = (dimen32.value as Number).toInt()
