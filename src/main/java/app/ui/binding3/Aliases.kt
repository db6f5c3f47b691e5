package app.ui.binding3

/** notification_dialog_permission, under the name its screen knows it by. */
typealias NotificationDialogPermissionBinding = AmountHeaderBinding

/** tv_content of dialog_permission: the data-binding constructor passes it as the first text view. */
val AmountDetailBinding.tvContent: android.widget.TextView get() = titleText

/** tv_content of notification_dialog_permission. */
val AmountHeaderBinding.tvContent: android.widget.TextView get() = titleText
