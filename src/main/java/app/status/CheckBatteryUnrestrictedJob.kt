@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.status

import app.platform.DriverApplication
import app.ui.main.fragment.status_driver.StatusViewModel
import app.ui4.isIgnoringBatteryOptimizations2
import app.ui4.setIfNotEqual
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@DebugMetadata(className = "app.ui.main.view.status.StatusViewImpl\$checkBatteryUnrestricted\$1", sourceFile = "StatusView.kt", lineNumbers = [42], methodName = "invokeSuspend")
class CheckBatteryUnrestrictedJob(private val viewModel: StatusViewModel, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started and 1 means waiting on the delay. Any other value means it was resumed
     * without being started.
     */
    private var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val application = DriverApplication.getInstance()
                val ignoringBatteryOptimizations = application.isIgnoringBatteryOptimizations2()
                // setIfNotEqual keeps observers from receiving a repeat of an unchanged value.
                viewModel.batteryUnrestrictedLive.setIfNotEqual(ignoringBatteryOptimizations)
                if (!ignoringBatteryOptimizations) {
                    // Set before suspending so that resuming after the delay enters branch 1.
                    label = 1
                    // check once more after a short delay
                    if (suspend { delay(500L) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    val application = DriverApplication.getInstance()
                    viewModel.batteryUnrestrictedLive.setIfNotEqual(
                        application.isIgnoringBatteryOptimizations2()
                    )
                } else {
                    // Already unrestricted, so no second check is made.
                    return Unit
                }
            }
            // Resumed after the delay. A cancelled delay arrives as a failed result and is
            // rethrown before any read.
            1 -> {
                result.throwOnFailure()
                val application = DriverApplication.getInstance()
                viewModel.batteryUnrestrictedLive.setIfNotEqual(
                    application.isIgnoringBatteryOptimizations2()
                )
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets a fresh instance, so label and state never carry over between runs.
        val job = CheckBatteryUnrestrictedJob(viewModel, completion as Continuation<Any?>)
        return job
    }

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (this.create(coroutineScope, completion) as CheckBatteryUnrestrictedJob).invokeSuspend(Result.success(Unit))
    }
}
