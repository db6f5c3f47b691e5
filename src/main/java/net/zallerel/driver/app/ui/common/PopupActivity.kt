package net.zallerel.driver.app.ui.common

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import com.google.android.play.core.assetpacks.k1_2
import helper.FlowAwaitHelper
import kotlinx.coroutines.flow.FlowCollector
import dispatch.LockTimeoutObserver
import app.deeplink4.LaunchRepeatOnLifecycle
import net.zallerel.driver.app.ui.common.view.lock_dispatch_timeout.BeltaDexTimeoutViewModel
import net.zallerel.driver.base.ui.BaseActivity
import popup.PopupManager
import app.core.queue.JobQueue
import app.ui4.Event
import utils.launchCollect

/**
 * Base activity that shows confirm popups posted through PopupManager and observes dispatch lock
 * timeouts for as long as it lives.
 */
abstract class PopupActivity<DataBinding : ViewDataBinding> : BaseActivity<DataBinding>() {
    private val helper = LaunchRepeatOnLifecycle()
    private val beltaDexHelper = FlowAwaitHelper()
    private val disposables = JobQueue()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper.setupNavigationCoroutine(this)
        // Uses the activity's own store and factory, so this is the same instance the activity's
        // other viewModels() lookups get for this class.
        val tempLockViewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(
                BeltaDexTimeoutViewModel::class.java)
        tempLockViewModel.lockTimeout.asFlow().launchCollect(this, callback = LockTimeoutObserver.instance)

        // popupEvent is a single shared source. An event whose consume() returns null is skipped,
        // so a popup already handled is not shown again.
        PopupManager.popupEvent.asFlow().launchCollect(this, callback = object : FlowCollector<Event<PopupManager.PopupData>> {
            override suspend fun emit(value: Event<PopupManager.PopupData>) {
                // Runs before consume(), so it runs for every event, including skipped ones.
                k1_2.a(this@PopupActivity)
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
        // Queued jobs are shut down before the base class tears the activity down.
        disposables.shutdown()
        super.onDestroy()
    }


}
