package utils

import app.ui4.FormatUtils

/** The amount with its thousands grouped by dots, as FormatUtils prints it; null prints as 0. */
fun Double?.formatThousands(): String = FormatUtils.formatThousands(this)

/** The digits of an amount as typed into a currency input, without its grouping separators. */
fun String.digitsOnly(): String = filter { it.isDigit() }
