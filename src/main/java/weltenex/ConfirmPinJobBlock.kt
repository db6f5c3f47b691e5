package weltenex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zallerel.driver.app.ui.trip.fragment.business.pin.WelteNexViewModel

/**
 * The block WelteNexLambda launches for a confirm click: [confirmPinJob] (ConfirmPinJob.kt) under the class name the
 * compiled click handler creates, with its arguments in the handler's order (PIN, card code, checksum, transaction id).
 */
@Suppress("UNCHECKED_CAST")
class ConfirmPinJob(
    viewModel: WelteNexViewModel, pin: String, code: String, mifareChecksum: String, transactionId: String,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> by (onMain(viewModel, pin, code, mifareChecksum, transactionId)
    as Function2<CoroutineScope, Continuation<Unit>, Any?>)

/** The click launches the job on IO; its state LiveData are set on the main thread (the payment call is main-safe). */
private fun onMain(viewModel: WelteNexViewModel, pin: String, code: String, mifareChecksum: String, transactionId: String):
    suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main) { confirmPinJob(viewModel, pin, code, mifareChecksum, transactionId)(this) }
}
