package formatting

/** "N <days left>" for a voucher expiring at [expiryDate] (epoch ms); empty without a date. */
fun formatExpiry(textMap: Map<String, String>, expiryDate: Long?): String {
    val expiry = expiryDate ?: return ""
    val daysLeft = (expiry - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)
    return "$daysLeft ${textMap["promotion_dayleft_text"].orEmpty()}"
}
