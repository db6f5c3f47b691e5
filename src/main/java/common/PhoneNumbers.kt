package common

import app.ui4.FormatUtils

/** FormatUtils.isPhoneNumber, under the name the phone screens import. */
fun isPhoneNumber(number: String): Boolean = FormatUtils.isPhoneNumber(number)

/** FormatUtils.stripPrefix as an extension. */
fun String.stripPrefix(prefix: String): String = FormatUtils.stripPrefix(this, prefix)
