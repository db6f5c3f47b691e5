package notification

/** Groups MainActivity's notification wiring (MainActivity.notificationState). */
class NotificationStateHolder
