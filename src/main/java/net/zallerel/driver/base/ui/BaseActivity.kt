/*
 * Abstract activity base that inflates a data-binding layout, keeps the screen on, runs the
 * subclass's init and logs create and destroy events with any extra analytics pairs. While the
 * activity is alive it listens for local "font_changed" broadcasts; on each one it applies the
 * sent font scale after a delay and recreates itself. Dialog and error requests go to the shared
 * defaults on ConfirmDialogHost and ErrorHandler, with this activity as host.
 */
package net.zallerel.driver.base.ui

import analytics.tracking.AnalyticsLogger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.dialog.ConfirmDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.queue.Resource

abstract class BaseActivity<DataBinding : ViewDataBinding> : AppCompatActivity() ,
        ErrorHandler, ConfirmDialogHost {

    /**
     * Registered in onCreate and unregistered in onDestroy, so each activity instance hears
     * broadcasts only between those two calls.
     */
    private val fontChangeListener = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            if (intent.action == "font_changed") {
                // The coroutine runs in lifecycleScope, so if the activity is destroyed during the
                // two-second wait, the new scale is never applied.
                lifecycleScope.launch(Dispatchers.Main) {
                    // Wait two seconds before applying the new font scale
                    withContext(Dispatchers.IO) {
                        delay(2000L)
                    }
                    // If the extra is missing, the scale falls back to 1.0, the normal size.
                    val newFontScale = intent.getFloatExtra("font_scale", 1.0f)
                    val configuration = resources.configuration

                    resources.configuration.fontScale = newFontScale
                    val metrics = resources.displayMetrics
                    // Scaled density is the font scale times the screen density; for example, a
                    // scale of 1.3 at density 2.0 gives 2.6.
                    metrics.scaledDensity = configuration.fontScale * metrics.density
                    resources.updateConfiguration(configuration, metrics)
                    // Recreating re-inflates the layout so text picks up the new scale. The old
                    // instance's onDestroy unregisters this receiver, and the new instance
                    // registers it again.
                    recreate()
                }
            }
        }
    }

    @JvmField var binding: DataBinding? = null



    abstract val layoutId: Int
    abstract fun init()
    abstract fun createViewModel(): ViewModel
    /**
     * Subclasses return key-value pairs that are added to both the create and destroy analytics
     * events, ahead of "state" and "name".
     */
    open fun getExtraParams(): Array<Pair<String,String>> = arrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before init so that the subclass's init can reach the views through binding.
        binding = DataBindingUtil.setContentView(this , layoutId)
        binding?.root?.keepScreenOn = true
        init()
        AnalyticsLogger.logAnalytics("activity", *getExtraParams(), "state" to "create",
                "name" to this::class.java.simpleName)

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(fontChangeListener, IntentFilter("font_changed"))

    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so that the torn-down view hierarchy can no longer be
        // reached through this field.
        binding = null
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fontChangeListener)
        super.onDestroy()
        AnalyticsLogger.logAnalytics("activity", *getExtraParams(), "state" to "destroy",
                "name" to this::class.java.simpleName)
    }

    override suspend fun showConfirmSuspend(
        fragmentManager: FragmentManager?,
        cancelable: Boolean,
        showBtnClose: Boolean,
        title: String?,
        message: String?,
        iconResId: Int?,
        btnOkText: String?,
        btnCancelText: String?,
        btnSignText: String?,
        dialogTag: String?
    ): Any? {
        return ConfirmDialogHost.ConfirmDialogDefaults.runConfirmSuspend(
            this,
            fragmentManager,  // 传进来的 FragmentManager
            cancelable,
            showBtnClose,
            title,
            message,
            iconResId,
            btnOkText,
            btnCancelText,
            btnSignText,
            dialogTag
        )
    }

    override fun showDialog(
        cancelable: Boolean,
        title: String,
        message: String?,
        btnOk: String?,
        btnCancel: String?,
        dialogKey: String?
    ): ConfirmDialogFragment? {
        return ConfirmDialogHost.ConfirmDialogDefaults.showKeyRequestDialog(
            this, cancelable, title, message, btnOk, btnCancel, dialogKey
        )
    }

    override fun showConfirm(
        cancelable: Boolean,
        showBtnClose: Boolean,
        title: String?,
        message: String?,
        btnOkRes: Int?,
        btnOkText: String?,
        btnCancelText: String?,
        btnSignText: String?,
        dialogTag: String?
    ): BaseDialogFragment<*>? {
        return ConfirmDialogHost.ConfirmDialogDefaults.showConfirmDialog(
            this,
            cancelable,
            showBtnClose,
            title,
            message,
            btnOkRes,
            btnOkText,
            btnCancelText,
            btnSignText,
            dialogTag
        )
    }

    override fun showError(
        context: FragmentActivity,
        msg: String?,
        throwable: Throwable?
    ) {
        // Uses the context passed in, not this activity.
        ErrorHandler.ErrorHandlerDefaults.handleError(context, msg, throwable)
    }

    override fun showErrorMessage(msg: String?, resource: Resource<*>?) {
        ErrorHandler.ErrorHandlerDefaults.showErrorResult(this, msg, resource)
    }
}
