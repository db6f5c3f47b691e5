package extensions

import app.ui4.FormatUtils

/** This number with at most one decimal (FormatUtils.formatOneDecimal). */
fun Double?.formatOneDecimal(): String = FormatUtils.formatOneDecimal(this)
