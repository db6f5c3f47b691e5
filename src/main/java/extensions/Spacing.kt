/*
 * Named spacing sizes as getters; each read calls one of the shared dimension helpers anew.
 */
package extensions

import app.ui4.getDimen16
import app.ui4.getDimen24
import app.ui4.getDimen40
import app.ui4.getDimen56
import app.ui4.getDimen8

/** The screens' spacing scale, in pixels. */
val xs: Int get() = getDimen8()

val margin: Int get() = getDimen16()

/**
 * Equal to margin: both read getDimen16.
 */
val xl: Int get() = getDimen16()

val xl2: Int get() = getDimen24()

val xl4: Int get() = getDimen40()

val xxl: Int get() = getDimen56()
