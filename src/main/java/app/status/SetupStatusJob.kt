/*
 * Ties the battery check to the activity's lifecycle. The outer job suspends in repeatOnLifecycle
 * with STARTED, which runs LifecycleStatusJob each time the activity reaches started and cancels
 * that block when the activity drops below it. LifecycleStatusJob resolves the lazy
 * StatusViewModel and launches CheckBatteryUnrestrictedJob in the activity's lifecycleScope. That
 * launch is a child of lifecycleScope, not of the repeating block, so stopping the activity does
 * not cancel a check already running.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.status

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.lifecycleScope
import net.zallerel.driver.app.ui.main.MainActivity
import net.zallerel.driver.app.ui.main.fragment.status_driver.StatusViewModel
import app.ui4.exceptionHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import status.SessionState

/** StatusViewImpl.setupStatus's block (StatusView.kt): while the activity is started, the battery check runs. */
class SetupStatusJob(private val activity: MainActivity, private val statusView: SessionState, private val viewModelState: ViewModelLazy<StatusViewModel>, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {

    /** The block repeated while started (StatusViewImpl\$setupStatus\$1\$1). */
    class LifecycleStatusJob(private val activity: MainActivity, private val statusView: SessionState, private val viewModelState: ViewModelLazy<StatusViewModel>, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
        private fun setupStatus(batteryUnrestrictedLive: StatusViewModel) {
            val scope = activity.lifecycleScope
            val completionHandler = exceptionHandler
            // The battery check runs on the main dispatcher (it sets live data), with exceptionHandler added to its
            // context.
            val context = completionHandler + Dispatchers.Main
            // launch returns at once, so the repeating block finishes right after starting the
            // check. A new check starts on every move to started.
            scope.launch(context, block = CheckBatteryUnrestrictedJob(batteryUnrestrictedLive, null))
        }

        override suspend fun invoke(coroutineScope: CoroutineScope) {
            // Reading value creates the view model on first access, and later starts reuse the
            // same instance.
            val viewModel = viewModelState.value
            setupStatus(viewModel)
        }
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so this invoke does not
        // return while the activity lives.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, LifecycleStatusJob(activity, statusView, viewModelState, null))
    }
}
