package app.ui.binding3

/** notification_dialog_permission, under the name its screen knows it by. */
typealias NotificationDialogPermissionBinding = AmountHeaderBinding
