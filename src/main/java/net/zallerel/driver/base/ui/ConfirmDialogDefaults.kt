package net.zallerel.driver.base.ui

/** The confirm popups' defaults under the top-level name some screens call (the holder is [ConfirmDialogHost.ConfirmDialogDefaults]). */
object ConfirmDialogDefaults {
    /** A one-button popup: [title], [content] and the button [textYes], answering under the empty key. */
    fun showPromptWithDefaults(host: ConfirmDialogHost, isCancelable: Boolean, title: String?, content: String?, textYes: String?) =
        host.showDialog(cancelable = isCancelable, title = title, message = content, positiveText = textYes)
}
