package utils

import app.ui4.getDimen1
import app.ui4.getDimen16
import app.ui4.getDimen56
import app.ui4.getDimen8

/** The payment method's logo in the wallet's amount forms: 56 dp in pixels. */
val avatarSize: Int get() = getDimen56()

/** The height of the line between the account rows: 1 dp in pixels. */
val dividerSpacing: Int get() = getDimen1()

/** The space between the amount title and its input: 8 dp in pixels. */
val inputSpacing: Int get() = getDimen8()

/** The space between the sections of a form: 16 dp in pixels. */
val sectionSpacing: Int get() = getDimen16()
