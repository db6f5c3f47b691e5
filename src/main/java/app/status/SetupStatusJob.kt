@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.status

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.RepeatOnLifecycleKt
import androidx.lifecycle.lifecycleScope
import app.ui.main.MainActivity
import app.ui.main.fragment.status_driver.StatusViewModel
import app.ui4.exceptionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@DebugMetadata(className = "app.ui.main.view.status.StatusViewImpl\$setupStatus\$1", sourceFile = "StatusView.kt", lineNumbers = [28], methodName = "invokeSuspend")
class SetupStatusJob(private val activity: MainActivity, private val statusView: LocationLiveDataHolder, private val viewModelState: ViewModelLazy<StatusViewModel>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label: Int = 0

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (this.create(coroutineScope, completion) as SetupStatusJob).invokeSuspend(Result.success(Unit))
    }

    @DebugMetadata(className = "app.ui.main.view.status.StatusViewImpl\$setupStatus\$1\$1", sourceFile = "StatusView.kt", lineNumbers = [], methodName = "invokeSuspend")
    class LifecycleStatusJob(private val activity: MainActivity, private val statusView: LocationLiveDataHolder, private val viewModelState: ViewModelLazy<StatusViewModel>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
        private fun setupStatus(batteryUnrestrictedLive: StatusViewModel) {
            val scope = activity.lifecycleScope
            val completionHandler = exceptionHandler
            // The battery check runs on Dispatchers.IO, with exceptionHandler added to its
            // context.
            val context = completionHandler + Dispatchers.IO
            // The job belongs to the activity's lifecycleScope, so it is cancelled when the
            // activity is destroyed.
            scope.launch(context, block = CheckBatteryUnrestrictedJob(batteryUnrestrictedLive, null) as suspend CoroutineScope.() -> Unit)
        }

        override fun invokeSuspend(result: Result<Any?>): Any? {
            result.throwOnFailure()
            // The view model is obtained here, inside the inner block, and not when SetupStatusJob
            // is constructed.
            val viewModel = viewModelState.value
            setupStatus(viewModel)
            return Unit
        }

        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
            val job = LifecycleStatusJob(this.activity, this.statusView, this.viewModelState, completion as Continuation<Any?>)
            return job
        }

        override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Unit>): Any? {
            val job = create(coroutineScope, completion)
            return (job as LifecycleStatusJob).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Set before the call so that a suspended return resumes in branch 1.
                label = 1
                if (RepeatOnLifecycleKt.repeatOnLifecycle(activity.lifecycle, Lifecycle.State.STARTED, LifecycleStatusJob(activity, statusView, viewModelState, null), this) === coroutineSuspended
                ) {
                    return coroutineSuspended
                }
            }
            // Branch 1 only rethrows a failure from the inner call, since nothing else is left to
            // do.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SetupStatusJob(activity, statusView, viewModelState, completion as Continuation<Any?>)
    }
}
