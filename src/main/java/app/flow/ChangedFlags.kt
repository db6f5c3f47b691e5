package app.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The flow helper the OTP sheet (InputCustomerOtpDialog) calls by this name. */
object ChangedFlags {
    /** Collects [flow] into [collector] within [lifecycleOwner]'s lifecycle (flows.collectWithLifecycle). */
    fun <T> collectWhenStarted(flow: Flow<T>, lifecycleOwner: LifecycleOwner, collector: FlowCollector<T>): Job =
        flows.collectWithLifecycle(flow, lifecycleOwner, collector)
}
