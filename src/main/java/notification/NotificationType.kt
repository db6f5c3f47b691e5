package notification

/** The kinds of push data the screens react to, by their "type" value. */
enum class NotificationType(val type: String) {
    WALLET_BALANCE_CHANGE("wallet_balance_change");

    companion object {
        /** The kind for a push "type", or null for one the screens don't know. */
        @JvmStatic
        fun from(type: String?): NotificationType? = values().firstOrNull { it.type == type }

        @JvmStatic
        fun fromType(type: String?): NotificationType? = from(type)
    }
}
