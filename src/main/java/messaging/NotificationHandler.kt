package messaging

/** A handler that NotificationDispatcher picks by a push message's type. */
interface NotificationHandler
