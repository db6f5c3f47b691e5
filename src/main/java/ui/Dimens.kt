package ui

import app.ui4.getDimen8

/** 8dp in pixels. */
val Dimen8: Int get() = getDimen8()
