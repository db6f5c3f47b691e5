package extensions

import app.ui4.FormatUtils
import app.ui4.dpToPx

/** A distance in km with one decimal, as the order texts show it before "km" ("2.5"); null gives "0.0". */
fun Double?.formatDistance(): String = FormatUtils.formatOneDecimal(this)

/** A whole number without its ".0" ("2" for 2.0, "1.5" for 1.5); null gives "0". */
fun Double?.toDisplayString(): String {
    val value = this ?: 0.0
    return if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
}

/** This, or [default] when null. */
fun Int?.orDefaultValue(default: Int): Int = this ?: default

/** This, or [default] when null. */
fun Boolean?.orDefault(default: Boolean): Boolean = this ?: default

/** The empty room left under a list for the bar that overlays its bottom (the order offer's accept button). */
fun bottomSpaceHeight(): Int = 96.dpToPx()
