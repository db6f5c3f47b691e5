package app.cod

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Money amounts as the COD input shows them: digits grouped by thousands with commas. */
object CurrencyUtils {
    /** "1234567" becomes "1,234,567"; text that is not a whole number is returned unchanged. */
    fun toCurrencyFormat(digits: String): String {
        val number = digits.toBigIntegerOrNull() ?: return digits
        return DecimalFormat("#,###", DecimalFormatSymbols(Locale.US)).format(number)
    }
}
