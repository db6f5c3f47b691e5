package events

/** The wallet screens' name for the push kinds. */
typealias WalletEvent = notification.NotificationType
