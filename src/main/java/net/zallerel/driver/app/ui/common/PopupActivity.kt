/*
 * Base activity that shows popups. Two sources feed it: the lock timeout view model and the
 * app-wide PopupManager event stream, both collected from onCreate. Each PopupManager event is
 * consumed once and turned into a confirm dialog. The private helper waits for that dialog to
 * close, then runs the callback for the button chosen. The job queue is shut down in onDestroy
 * before the base teardown.
 */
package net.zallerel.driver.app.ui.common

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import dispatch.LockTimeoutObserver
import app.deeplink4.launchRepeatOnLifecycle
import net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout.BeltaDexTimeoutViewModel
import net.zallerel.driver.base.ui.BaseActivity
import popup.PopupManager
import app.core.queue.JobQueue
import app.ui4.Event
import app.ui4.launchCollect

abstract class PopupActivity<DataBinding : ViewDataBinding> : BaseActivity<DataBinding>() {
    /**
     * Holder passed to launchRepeatOnLifecycle in onCreate.
     */
    private val helper = Ref.ObjectRef<Job?>()
    private val disposables = JobQueue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { launchRepeatOnLifecycle(helper) }
        val tempLockViewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(
                BeltaDexTimeoutViewModel::class.java)
        // Lock timeout popup requests go to the shared LockTimeoutObserver instance.
        tempLockViewModel.showPopup.asFlow().launchCollect(this, callback = LockTimeoutObserver.instance)

        PopupManager.popupEvent.asFlow().launchCollect(this, callback = object : FlowCollector<Event<PopupManager.PopupData>> {
            override suspend fun emit(value: Event<PopupManager.PopupData>) {
                // A null from consume() means the event was already taken, so nothing is shown
                // again.
                val data = value.consume() ?: return
                showConfirmSuspend(
                    tag = data.tag,
                    title = data.title,
                    message = data.message,
                    positiveText = data.positiveText,
                    negativeText = data.negativeText,
                    onPositive = data.onPositive,
                    onNegative = data.onNegative,
                    cancelable = data.cancelable,
                    icon = data.icon
                )
            }
        })
    }

    override fun onDestroy() {
        disposables.shutdown()
        super.onDestroy()
    }

    /**
     * Shows a posted popup and, once it is dismissed, runs the action of the button the driver
     * picked: the positive button posts result code 1 under the popup's key before dismissing.
     */
    private suspend fun showConfirmSuspend(tag: String?, title: String?, message: String?, positiveText: String?, negativeText: String?,
                                           onPositive: (() -> Unit)?, onNegative: (() -> Unit)?, cancelable: Boolean, icon: Int?) {
        // A popup without a tag falls back to the shared "POPUP_MANAGER" key, so untagged popups
        // all report under that key.
        val key = tag ?: "POPUP_MANAGER"
        var picked = false
        // The listener is registered before the dialog opens, so a result posted on dismissal is
        // not lost. Only code 1 counts as a positive pick.
        supportFragmentManager.setFragmentResultListener(key, this) { _, result -> picked = result.getInt("PARAM_RESULT_CODE") == 1 }
        showConfirmSuspend(null, cancelable, false, key, null, icon, title, message, negativeText, positiveText)
        // Clearing the listener stops a later popup with the same key from changing the picked
        // flag of this finished call.
        supportFragmentManager.clearFragmentResultListener(key)
        // Any result other than 1, or no result at all, runs onNegative.
        if (picked) onPositive?.invoke() else onNegative?.invoke()
    }
}
