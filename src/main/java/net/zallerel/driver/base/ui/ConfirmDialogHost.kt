/*
 * Gives any fragment or activity confirm popups through interface methods whose default bodies
 * delegate to the nested ConfirmDialogDefaults, so Kotlin and Java implementers share one
 * implementation. showConfirm chooses between the vertical message-style dialog and
 * ConfirmDialogFragment, while showDialog always builds ConfirmDialogFragment and refuses to show
 * an empty one. Each show first finds an activity, a Fragment host's activity or the host itself
 * as an AppCompatActivity, and returns null when there is none. The mask overloads rebuild default
 * arguments for Java callers bit by bit.
 */
package net.zallerel.driver.base.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lifecycle.helpers.launchInOwnerScope
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmVerticalDialogFragment
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/**
 * Shows confirm popups: ConfirmDialogFragment (answer as a fragment result under requestKey) or,
 * with useSimpleDialog, ConfirmVerticalDialogFragment. Kotlin form of the decompiled
 * ConfirmDialogHost.java (parameter order from its DefaultImpls).
 */
interface ConfirmDialogHost {
    /**
     * The defaults make it non-cancelable and message-style; iconRes and fallbackKey only reach
     * the vertical dialog.
     */
    fun showConfirm(
        cancelable: Boolean = false, useSimpleDialog: Boolean = true, requestKey: String? = null,
        fallbackKey: String? = null, iconRes: Int? = null, title: String?, message: String?,
        negativeText: String?, positiveText: String?,
    ): BaseDialogFragment<*>? = ConfirmDialogDefaults.showConfirmDialog(
        this, cancelable, useSimpleDialog, requestKey, fallbackKey, iconRes, title, message, negativeText, positiveText)

    /**
     * Defaults to cancelable with an empty request key; positiveText has no default and must
     * always be passed.
     */
    fun showDialog(
        cancelable: Boolean = true, requestKey: String = "", title: String? = null, message: String? = null,
        negativeText: String? = null, positiveText: String?,
    ): ConfirmDialogFragment? = ConfirmDialogDefaults.showKeyRequestDialog(
        this, cancelable, requestKey, title, message, negativeText, positiveText)

    /**
     * Unlike showConfirm, useSimpleDialog defaults to false here; the result is the Unit that
     * runConfirmSuspend returns, so the call matters only for its suspension.
     */
    suspend fun showConfirmSuspend(
        fragmentManager: FragmentManager? = null, cancelable: Boolean, useSimpleDialog: Boolean = false,
        requestKey: String? = null, fallbackKey: String? = null, iconRes: Int? = null, title: String? = null,
        message: String?, negativeText: String? = null, positiveText: String?,
    ): Any? = ConfirmDialogDefaults.runConfirmSuspend(this, fragmentManager, cancelable, useSimpleDialog,
        requestKey, fallbackKey, iconRes, title, message, negativeText, positiveText)

    /** Non-cancelable message-style confirm: the positive button answers under [requestKey], the negative under [fallbackKey]. */
    fun showSimpleConfirm(
        requestKey: String?, fallbackKey: String?, iconRes: Int?, title: String?, message: String?,
        negativeText: String?, positiveText: String?,
    ) = showConfirm(false, true, requestKey, fallbackKey, iconRes, title, message, negativeText, positiveText)

    /**
     * A static-style form taking the host explicitly; the button texts land in swapped parameters,
     * as its comment states.
     */
    companion object {
        /**
         * The two-button confirm of a screen: the positive button ([cancel]'s text) answers under
         * [requestHandle], the negative one ([ok]'s text) under [requestMethod].
         */
        fun showSimpleConfirm(
            fragment: ConfirmDialogHost, requestHandle: String?, requestMethod: String?, iconRes: Int?,
            title: String?, ok: String?, message: String?, cancel: String?,
        ) = fragment.showConfirm(false, true, requestHandle, requestMethod, iconRes, title, message, ok, cancel)
    }

    /**
     * Inside this interface the name resolves to this nested object, not to the top-level
     * ConfirmDialogDefaults of the same package.
     */
    object ConfirmDialogDefaults {
        /** Waits until the dialog is dismissed. */
        @JvmStatic
        suspend fun runConfirmSuspend(
            host: ConfirmDialogHost, fragmentManager: FragmentManager?, cancelable: Boolean, useSimpleDialog: Boolean,
            requestKey: String?, fallbackKey: String?, iconRes: Int?, title: String?, message: String?,
            negativeText: String?, positiveText: String?,
        ) {
            // first() takes the first value the flow emits and then cancels the flow, which ends
            // the callbackFlow block; the value itself is dropped.
            callbackFlow {
                awaitConfirmCoroutine(fragmentManager, host, useSimpleDialog, cancelable, requestKey, fallbackKey,
                    iconRes, title, message, negativeText, positiveText)
            }.first()
        }

        /** Null, showing nothing, when title and message are both blank or there is no activity. */
        @JvmStatic
        fun showKeyRequestDialog(
            host: ConfirmDialogHost, cancelable: Boolean, requestKey: String, title: String?, message: String?,
            negativeText: String?, positiveText: String?,
        ): ConfirmDialogFragment? {
            // Both must be blank to skip: a title with an empty message still shows.
            if (title.isNullOrBlank() && message.isNullOrBlank()) return null
            // A Fragment detached from its activity gives null here and is not an
            // AppCompatActivity either, so the call returns null without showing anything.
            val activity = (host as? Fragment)?.activity ?: host as? AppCompatActivity ?: return null
            val dialog = ConfirmDialogFragment().apply {
                // The setup travels as arguments, so it is restored along with the fragment; the
                // negative text may be null.
                arguments = bundleOf("PARAM_CANCEL" to cancelable, "PARAM_KEY_REQUEST" to requestKey,
                    "PARAM_TITLE" to title, "PARAM_MESSAGE" to message, "PARAM_NEGATIVE" to negativeText,
                    "PARAM_POSITIVE" to positiveText)
            }
            activity.launchInOwnerScope {
                // The fragment tag is requestKey, so a second dialog with the same key gets the
                // same tag.
                dialog.show(activity.supportFragmentManager, requestKey)
            }
            // The instance is returned once the show has been handed to launchInOwnerScope,
            // without waiting on it.
            return dialog
        }

        @JvmStatic
        fun showConfirmDialog(
            host: ConfirmDialogHost, cancelable: Boolean, useSimpleDialog: Boolean, requestKey: String?,
            fallbackKey: String?, iconRes: Int?, title: String?, message: String?, negativeText: String?,
            positiveText: String?,
        ): BaseDialogFragment<*>? {
            // Unlike showKeyRequestDialog there is no blank check, so a dialog with neither title
            // nor message is still shown.
            val activity = (host as? Fragment)?.activity ?: host as? AppCompatActivity ?: return null
            // useSimpleDialog true gives the vertical dialog; false gives ConfirmDialogFragment,
            // whose arguments have no slot for iconRes or fallbackKey, so both are dropped on that
            // path.
            val dialog: BaseDialogFragment<*> = if (useSimpleDialog) {
                // Missing keys become empty strings before they reach the vertical dialog.
                ConfirmVerticalDialogFragment.ConfirmVerticalDialogArgs.newInstance(cancelable, requestKey.orEmpty(),
                    fallbackKey.orEmpty(), iconRes, title, message, negativeText, positiveText)
            } else {
                ConfirmDialogFragment().apply {
                    arguments = bundleOf("PARAM_CANCEL" to cancelable, "PARAM_KEY_REQUEST" to requestKey.orEmpty(),
                        "PARAM_TITLE" to title, "PARAM_MESSAGE" to message, "PARAM_NEGATIVE" to negativeText,
                        "PARAM_POSITIVE" to positiveText)
                }
            }
            activity.launchInOwnerScope {
                // The tag here is the raw requestKey, so a null key shows the dialog with no tag
                // even though its arguments carry an empty string.
                dialog.show(activity.supportFragmentManager, requestKey)
            }
            return dialog
        }

        /** Java callers' default-mask form: bit 1 makes cancelable true, bit 2 an empty key. */
        @JvmStatic
        fun showPromptWithDefaults(
            host: ConfirmDialogHost, cancelable: Boolean, requestKey: String?, title: String?, message: String?,
            negativeText: String?, positiveText: String?, mask: Int,
        ) {
            // Bits 4, 8 and 16 null the title, message and negative text; for example, mask 5
            // shows a cancelable dialog without a title, and positiveText is never masked.
            host.showDialog(if (mask and 1 != 0) true else cancelable, if (mask and 2 != 0) "" else requestKey.orEmpty(),
                if (mask and 4 != 0) null else title, if (mask and 8 != 0) null else message,
                if (mask and 16 != 0) null else negativeText, positiveText)
        }

        /** Always non-cancelable and in message style; bits 4, 8 and 16 clear key, fallback key and icon. */
        @JvmStatic
        fun showSimpleConfirm(
            host: ConfirmDialogHost, requestKey: String?, fallbackKey: String?, iconRes: Int?, title: String?,
            message: String?, negativeText: String?, positiveText: String?, mask: Int,
        ) {
            // Bits 1 and 2 have no effect here; mask 12 passes null for both keys but keeps the
            // icon.
            host.showConfirm(false, true, if (mask and 4 != 0) null else requestKey, if (mask and 8 != 0) null else fallbackKey,
                if (mask and 16 != 0) null else iconRes, title, message, negativeText, positiveText)
        }
    }
}
