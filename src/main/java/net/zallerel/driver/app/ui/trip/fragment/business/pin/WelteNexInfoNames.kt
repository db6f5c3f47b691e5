package net.zallerel.driver.app.ui.trip.fragment.business.pin

/* The fields of WelteNexViewModel's screen states under the names WelteNexFragment reads them by. */

/** The line under the title: the confirm message. */
val WelteNexViewModel.ScreenInfo.subtitle: String get() = message

/** The error line: the failed request's message, empty otherwise. */
val WelteNexViewModel.ActionInfo.title: String get() = error

val WelteNexViewModel.ActionInfo.buttonText: String get() = text

val WelteNexViewModel.ActionInfo.progressVisible: Boolean get() = isLoading

val WelteNexViewModel.PaymentInfo.label: String get() = title

val WelteNexViewModel.PaymentInfo.value: String get() = amount
