/*
 * Screens report failures through showException or showMessage, both of which funnel into
 * showErrorMessage. That call finds the hosting activity and hands it to showError, whose default
 * picks between the connection popup and a toast. The bodies live in ErrorHandlerDefaults so Java
 * implementers can reuse them.
 */
package net.zallerel.driver.base.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.queue.Resource
import app.lifecycle.helpers.launchInOwnerScope
import app.ui4.exceptionHandler
import java.io.IOException

/**
 * Shows an error: the lost-connection popup for an IOException, otherwise a long toast.
 * (Kotlin form of the decompiled ErrorHandler.java; Java callers use ErrorHandlerDefaults or
 * DefaultImpls.showException.)
 */
interface ErrorHandler {
    fun showError(context: FragmentActivity, msg: String?, throwable: Throwable?) =
        ErrorHandlerDefaults.handleError(context, msg, throwable)

    fun showErrorMessage(msg: String?, resource: Resource<*>? = null) =
        ErrorHandlerDefaults.showErrorResult(this, msg, resource)

    /**
     * A throwable whose message is null shows nothing, because blank messages stop in
     * showErrorResult.
     */
    fun showException(throwable: Throwable) = showErrorMessage(throwable.message, Resource.Error(throwable))

    /**
     * No throwable is passed, so this always ends in a toast and never in the connection popup.
     */
    fun showMessage(msg: String?) = showErrorMessage(msg, null)

    object ErrorHandlerDefaults {
        @JvmStatic
        fun handleError(activity: FragmentActivity, msg: String?, throwable: Throwable?) {
            if (throwable is IOException) {
                activity.launchInOwnerScope(exceptionHandler) { showMessageCoroutine(activity) }
            } else {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
            }
        }

        @JvmStatic
        fun showErrorResult(host: ErrorHandler, msg: String?, resource: Resource<*>?) {
            // This stops even an IOException when its message is blank.
            if (msg.isNullOrBlank()) return
            // A detached fragment has no activity, and the error is silently dropped.
            val activity = (host as? Fragment)?.activity ?: host as? FragmentActivity ?: return
            // Only a Resource.Error supplies a throwable; any other resource passes null.
            host.showError(activity, msg, (resource as? Resource.Error)?.throwable)
        }

        @JvmStatic
        fun showException(host: ErrorHandler, throwable: Throwable) = host.showException(throwable)
    }
}
