package format

/** The voucher texts' formatting, under the name the voucher dialog calls it by. */
object DetectionLog {
    fun formatExpiry(textMap: Map<String, String>, expiryDate: Long?): String =
        formatting.formatExpiry(textMap, expiryDate)
}
